/*
 * Builds an AnimalModel from an entity and a catch count through toModel; captureAnimal uses it as
 * its Single.zip combiner.
 */
package app.animal.repository

import app.data.entity.AnimalEntity
import app.extensions.toModel
import art.teamlab.forest.model.AnimalModel
import io.reactivex.functions.BiFunction

internal class AnimalEntityCountMapper : BiFunction<AnimalEntity, Int, AnimalModel> {
    override fun apply(animalEntity: AnimalEntity, count: Int): AnimalModel = animalEntity.toModel(count)
}
