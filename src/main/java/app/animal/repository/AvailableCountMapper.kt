/*
 * Counts the animals with level one unlocked against the total; for ten models with three unlocked
 * it builds CaughtCount(3, 10).
 */
package app.animal.repository

import app.taxonomy.CaughtCount
import art.teamlab.forest.model.AnimalModel
import io.reactivex.functions.Function

internal class AvailableCountMapper : Function<List<AnimalModel>, CaughtCount> {
    override fun apply(animalEntities: List<AnimalModel>): CaughtCount {
        return CaughtCount(
                animalEntities
                    .filter { it.isLevelOneUnlocked() }
                    .count(),
                animalEntities.count()
        )
    }
}
