package art.teamlab.forest.model.iot

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The wall's answer to a capture request for one animal.
 */
@JsonClass(generateAdapter = true)
data class WallAnimalCaptureResult(
    @Json(name = "animalID")
    val animalId: String,
    @Json(name = "uniqueID")
    val uniqueId: String,
    val success: Boolean
)
