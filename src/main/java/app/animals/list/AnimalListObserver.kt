/*
 * Rx consumer for an animal list: if a sort option is set, it sorts the list that way, then
 * publishes the caught count against the total.
 */
package app.animals.list

import app.taxonomy.CaughtCount
import app.taxonomy.SortOption
import art.teamlab.forest.model.AnimalModel
import io.reactivex.functions.Consumer

class AnimalListObserver<T>(val viewModel: BowViewModel) : Consumer<T> {
    override fun accept(animals: T) {
        val animalList = animals as List<AnimalModel>
        viewModel.sortOption.value?.let {
            when (it) {
                SortOption.CATEGORY -> viewModel.sortByCategory(animalList)
                SortOption.NAME -> viewModel.sortByName(animalList)
                SortOption.RED_LIST -> viewModel.sortByRedList(animalList)
            }
        }
        // Caught means level one unlocked; for example, 3 unlocked out of 10 animals gives
        // CaughtCount(3, 10).
        val caughtCount = CaughtCount(animalList.filter { it.isLevelOneUnlocked() }.size, animalList.size)

        viewModel.caughtCount.value = caughtCount
    }
}
