package app.animals.list

import app.taxonomy.CaughtCount
import app.taxonomy.SortOption
import art.teamlab.forest.model.AnimalModel
import p.a.w.c

class AnimalListObserver<T>(val viewModel: BowViewModel) : c<T> {
    override fun e(animals: T) {
        val animalList = animals as List<AnimalModel>
        // With a null sort option no sort runs, but the caught count below is still set.
        viewModel.sortOption.d()?.let {
            when (it) {
                SortOption.CATEGORY -> viewModel.sortByCategory(animalList)
                SortOption.NAME -> viewModel.sortByName(animalList)
                SortOption.ZONE -> viewModel.sortByZone(animalList)
            }
        }
        // Caught means level one unlocked; for example, 3 of 10 unlocked gives CaughtCount(3, 10).
        val caughtCount = CaughtCount(animalList.filter { it.isLevelOneUnlocked() }.size, animalList.size)

        viewModel.caughtCount.k(caughtCount)
    }
}
