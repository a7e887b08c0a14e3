package art.teamlab.forest.model.iot

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The animal a request is about; [position] only for a release.
 */
@JsonClass(generateAdapter = true)
data class WallRequestPayload(
    @Json(name = "animalID")
    val animalId: String,
    @Json(name = "uniqueID")
    val uniqueId: String,
    val position: Position2d? = null
)
