package app.iot

import art.teamlab.forest.model.iot.AnimalPosition
import java.util.Date

class WithDateAdded(
    val animal: AnimalPosition,
    val dateAdded: Date
) {
    /**
     * Entries are equal when both the animal id and the position match; dateAdded never counts.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as WithDateAdded

        return animal.animalId == other.animal.animalId && animal.position == other.animal.position
    }

    override fun hashCode(): Int {
        var result = animal.animalId.hashCode()
        result = 31 * result + animal.position.hashCode()
        return result
    }
}
