/*
 * Converts a `WallResponse.ReleaseResponse` to and from a JSON object with the keys "deviceID",
 * "method" and "result", using Moshi. The key options and the two child adapters are built once in
 * `init` and reused on every call. `fromJson` walks the object's keys, matches each against
 * `options` by index, stores the decoded value, and checks after the loop that all three were
 * present. `toJson` writes the same three keys in a fixed order.
 */
package art.teamlab.forest.model.iot

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WallResponse_ReleaseResponseJsonAdapter(moshi: Moshi) : JsonAdapter<WallResponse.ReleaseResponse>() {
    private val options: JsonReader.Options
    private val stringAdapter: JsonAdapter<String>
    private val wallAnimalReleaseResultAdapter: JsonAdapter<WallAnimalReleaseResult>

    init {
        // The order of names here sets the indices that `selectName` returns: 0 is deviceID, 1 is
        // method and 2 is result. The branches in `fromJson` depend on that order.
        val options = JsonReader.Options.of("deviceID", "method", "result")
        this.options = options
        // One string adapter serves both the deviceID and method values.
        val adapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "deviceId")
        this.stringAdapter = adapter
        val adapter2: JsonAdapter<WallAnimalReleaseResult> = moshi.adapter(WallAnimalReleaseResult::class.java, emptySet(), "releaseResult")
        this.wallAnimalReleaseResultAdapter = adapter2
    }

    override fun fromJson(reader: JsonReader): WallResponse.ReleaseResponse {
        reader.beginObject()
        // Each holder stays null until its key is read, so a null after the loop means that key
        // never appeared.
        var str: String? = null
        var releaseResult: WallAnimalReleaseResult? = null
        var str2: String? = null
        while (reader.hasNext()) {
            val index = reader.selectName(this.options)
            // An index of -1 means the key is none of the three. The key and its value are
            // skipped, so extra fields are ignored rather than rejected.
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index == 2) {
                            val fromJson = wallAnimalReleaseResultAdapter.fromJson(reader)
                            // An explicit JSON null for "result" throws here with an
                            // unexpected-null error. An absent key gets a missing-property error
                            // after the loop instead.
                            if (fromJson == null) {
                                throw Util.unexpectedNull(
                                    "releaseResult",
                                    "result",
                                    reader
                                )
                            }
                            // A repeated key overwrites the earlier value, so the last occurrence
                            // wins.
                            releaseResult = fromJson
                        }
                    } else {
                        val fromJson2 = stringAdapter.fromJson(reader)
                        if (fromJson2 == null) {
                            throw Util.unexpectedNull("method", "method", reader)
                        }
                        str2 = fromJson2
                    }
                } else {
                    val fromJson3 = stringAdapter.fromJson(reader)
                    if (fromJson3 == null) {
                        throw Util.unexpectedNull("deviceId", "deviceID", reader)
                    }
                    str = fromJson3
                }
            } else {
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        // The checks run in the order deviceID, method, result. With several keys missing, only
        // the first in this order is reported.
        if (str == null) {
            throw Util.missingProperty("deviceId", "deviceID", reader)
        } else if (str2 == null) {
            throw Util.missingProperty("method", "method", reader)
        } else if (releaseResult != null) {
            return WallResponse.ReleaseResponse(str, str2, releaseResult)
        } else {
            throw Util.missingProperty("releaseResult", "result", reader)
        }
    }

    override fun toJson(writer: JsonWriter, releaseResponse: WallResponse.ReleaseResponse?) {
        if (releaseResponse != null) {
            writer.beginObject()
            writer.name("deviceID")
            stringAdapter.toJson(writer, releaseResponse.deviceId)
            writer.name("method")
            stringAdapter.toJson(writer, releaseResponse.method)
            writer.name("result")
            wallAnimalReleaseResultAdapter.toJson(writer, releaseResponse.releaseResult)
            writer.endObject()
            return
        }
        // A null response is rejected rather than written as JSON null.
        throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    override fun toString(): String {
        // The capacity is only an initial size for the builder and does not limit the output.
        val sb = StringBuilder(52)
        sb.append("GeneratedJsonAdapter(")
        sb.append("WallResponse.ReleaseResponse")
        sb.append(')')
        return sb.toString()
    }
}
