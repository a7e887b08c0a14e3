/*
 * Capture result holding both ids plus the loaded animal model.
 */
package app.animals.capture

import art.teamlab.forest.model.AnimalModel

data class CapturedAnimal(val animalId: String, val uniqueId: String, val animalModel: AnimalModel)
