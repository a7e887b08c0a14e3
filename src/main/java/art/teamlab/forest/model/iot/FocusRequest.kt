package art.teamlab.forest.model.iot

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Asks the wall to focus on the area in [request].
 */
@JsonClass(generateAdapter = true)
data class FocusRequest(
    @Json(name = "deviceID")
    val deviceId: String,
    val method: String,
    @Json(name = "focusRect")
    val request: FocusRequestPayload
)
