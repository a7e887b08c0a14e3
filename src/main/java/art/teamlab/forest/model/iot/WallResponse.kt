package art.teamlab.forest.model.iot

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * ReleaseResponse and CaptureResponse share this sealed base, which holds deviceId and method, and
 * each adds its own "result" payload type. The annotations map the JSON keys "deviceID", "method"
 * and "result" onto these properties.
 */
sealed class WallResponse(
    val deviceId: String,
    val method: String
) {
    @JsonClass(generateAdapter = true)
    class ReleaseResponse(
        @Json(name = "deviceID")
        deviceId: String,
        @Json(name = "method")
        method: String,
        @Json(name = "result")
        val releaseResult: WallAnimalReleaseResult
    ) : WallResponse(deviceId, method)

    @JsonClass(generateAdapter = true)
    class CaptureResponse(
        @Json(name = "deviceID")
        deviceId: String,
        @Json(name = "method")
        method: String,
        @Json(name = "result")
        val captureResult: WallAnimalCaptureResult
    ) : WallResponse(deviceId, method)
}
