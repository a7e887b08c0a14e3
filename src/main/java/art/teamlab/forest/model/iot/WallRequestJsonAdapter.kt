/*
 * Serialises a WallRequest as an object with the keys deviceID, method and request. The request
 * object is handled by whatever WallRequestPayload adapter the Moshi instance returns. method is
 * carried as a plain string, so any value passes here and nothing compares it with catch or
 * release. Reading gathers each key into a nullable local and demands all three after the object
 * ends. Writing rejects null and keeps a fixed key order.
 */
package art.teamlab.forest.model.iot

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [WallRequest]
 */
class WallRequestJsonAdapter(moshi: Moshi) : JsonAdapter<WallRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("deviceID", "method", "request")

    /**
     * One String adapter serves both deviceID and method.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "deviceId")

    private val wallRequestPayloadAdapter: JsonAdapter<WallRequestPayload> = moshi.adapter(WallRequestPayload::class.java, emptySet(), "request")

    override fun fromJson(reader: JsonReader): WallRequest {
        reader.beginObject()
        var deviceId: String? = null
        var method: String? = null
        var request: WallRequestPayload? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> deviceId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("deviceId", "deviceID", reader)
                1 -> method = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("method", "method", reader)
                // The payload's own adapter decides how its optional position is read; this line
                // only refuses a null request object.
                2 -> request = wallRequestPayloadAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("request", "request", reader)
                -1 -> {
                    reader.skipName()
                    // Keys outside the three are skipped along with their values.
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // All three keys are required. {"deviceID":"d","method":"catch"} with no request throws
        // for request.
        return WallRequest(
            deviceId = deviceId ?: throw Util.missingProperty("deviceId", "deviceID", reader),
            method = method ?: throw Util.missingProperty("method", "method", reader),
            request = request ?: throw Util.missingProperty("request", "request", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: WallRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("deviceID")
        stringAdapter.toJson(writer, value.deviceId)
        writer.name("method")
        stringAdapter.toJson(writer, value.method)
        writer.name("request")
        wallRequestPayloadAdapter.toJson(writer, value.request)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(WallRequest)"
}
