package art.teamlab.forest.model.iot

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Where one animal on the wall is now. [uniqueId] tells apart several animals of one [animalId].
 */
@JsonClass(generateAdapter = true)
data class AnimalPosition(
    @Json(name = "animalID")
    val animalId: String,
    @Json(name = "uniqueID")
    val uniqueId: String,
    val position: Position2d
)
