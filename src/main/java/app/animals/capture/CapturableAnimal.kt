/*
 * Value holder pairing an animal id with a unique id; equality compares both.
 */
package app.animals.capture

data class CapturableAnimal(val animalId: String, val uniqueId: String)
