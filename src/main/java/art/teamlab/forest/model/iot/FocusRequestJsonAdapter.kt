/*
 * Reads and writes FocusRequest as a JSON object keyed "deviceID", "method" and "focusRect", which
 * map to deviceId, method and request. Both string fields share one String adapter, and the nested
 * focusRect object goes to the FocusRequestPayload adapter taken from the same Moshi instance.
 * fromJson collects the three values in one pass, in any key order, then checks that every one is
 * present before building the object. toJson always writes them in the fixed order shown.
 */
package art.teamlab.forest.model.iot

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [FocusRequest]
 * */
class FocusRequestJsonAdapter(moshi: Moshi) : JsonAdapter<FocusRequest>() {

    /**
     * selectName returns a position in this list: 0 for deviceID, 1 for method and 2 for
     * focusRect. Reordering the list means changing the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("deviceID", "method", "focusRect")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "deviceId")

    private val focusRequestPayloadAdapter: JsonAdapter<FocusRequestPayload> =
        moshi.adapter(FocusRequestPayload::class.java, emptySet(), "request")

    override fun fromJson(reader: JsonReader): FocusRequest {
        reader.beginObject()
        var deviceId: String? = null
        var method: String? = null
        var request: FocusRequestPayload? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> deviceId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("deviceId", "deviceID", reader)
                1 -> method = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("method", "method", reader)
                2 -> request = focusRequestPayloadAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("request", "focusRect", reader)
                -1 -> {
                    // An unknown key, for example "timestamp", must have both its name and its
                    // value skipped so that the next hasNext/selectName call lands on the
                    // following key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // If any of the three keys is missing, parsing stops with missingProperty, which names
        // both the Kotlin property and the JSON key.
        return FocusRequest(
            deviceId = deviceId ?: throw Util.missingProperty("deviceId", "deviceID", reader),
            method = method ?: throw Util.missingProperty("method", "method", reader),
            request = request ?: throw Util.missingProperty("request", "focusRect", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: FocusRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("deviceID")
        stringAdapter.toJson(writer, value.deviceId)

        writer.name("method")
        stringAdapter.toJson(writer, value.method)

        writer.name("focusRect")
        focusRequestPayloadAdapter.toJson(writer, value.request)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FocusRequest)"
}
