/*
 * Reads and writes a WallResponse.CaptureResponse. The JSON key result fills the Kotlin property
 * captureResult, and deviceID fills deviceId. The nested result goes through the
 * WallAnimalCaptureResult adapter, so a capture response parses only if its inner object also has
 * animalID, uniqueID and success. Keys may arrive in any order and unknown ones are skipped, but
 * each of the three must have been set once the object closes. Writing refuses null and uses the
 * fixed order deviceID, method, result.
 */
package art.teamlab.forest.model.iot

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [WallResponse.CaptureResponse]
 */
class WallResponse_CaptureResponseJsonAdapter(moshi: Moshi) : JsonAdapter<WallResponse.CaptureResponse>() {

    /**
     * Index 2 is the JSON key result, not captureResult; the errors below name both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("deviceID", "method", "result")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "deviceId")

    private val wallAnimalCaptureResultAdapter: JsonAdapter<WallAnimalCaptureResult> = moshi.adapter(WallAnimalCaptureResult::class.java, emptySet(), "captureResult")

    override fun fromJson(reader: JsonReader): WallResponse.CaptureResponse {
        reader.beginObject()
        var deviceId: String? = null
        var method: String? = null
        var captureResult: WallAnimalCaptureResult? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> deviceId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("deviceId", "deviceID", reader)
                1 -> method = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("method", "method", reader)
                // A null result throws here, while a missing result throws only after endObject.
                2 -> captureResult = wallAnimalCaptureResultAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("captureResult", "result", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // For {"deviceID":"d","method":"catch"} captureResult is still null, so this throws a
        // missing-property error for result.
        return WallResponse.CaptureResponse(
            deviceId = deviceId ?: throw Util.missingProperty("deviceId", "deviceID", reader),
            method = method ?: throw Util.missingProperty("method", "method", reader),
            captureResult = captureResult ?: throw Util.missingProperty("captureResult", "result", reader)
        )
    }

    /**
     * Null is refused; nullSafe is needed for nullable responses.
     */
    override fun toJson(writer: JsonWriter, value: WallResponse.CaptureResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("deviceID")
        stringAdapter.toJson(writer, value.deviceId)
        writer.name("method")
        stringAdapter.toJson(writer, value.method)
        writer.name("result")
        wallAnimalCaptureResultAdapter.toJson(writer, value.captureResult)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(WallResponse.CaptureResponse)"
}
