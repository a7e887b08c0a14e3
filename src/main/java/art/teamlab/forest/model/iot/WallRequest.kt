package art.teamlab.forest.model.iot

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A catch or release request to the wall; [method] is "catch" or "release".
 */
@JsonClass(generateAdapter = true)
data class WallRequest(
    @Json(name = "deviceID")
    val deviceId: String,
    val method: String,
    val request: WallRequestPayload
)
