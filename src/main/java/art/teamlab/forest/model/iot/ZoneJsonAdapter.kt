/*
 * Reads and writes a `Zone` as a JSON object with one required string key, "name". `fromJson`
 * ignores any other keys, rejects a null name and throws if the name never appears. `toJson`
 * writes only the name and rejects a null `Zone`.
 */
package art.teamlab.forest.model.iot

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ZoneJsonAdapter(moshi: Moshi) : JsonAdapter<Zone>() {
    private val options: JsonReader.Options
    private val stringAdapter: JsonAdapter<String>

    init {
        val options = JsonReader.Options.of("name")
        this.options = options
        val adapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
        this.stringAdapter = adapter
    }

    override fun fromJson(reader: JsonReader): Zone {
        reader.beginObject()
        var str: String? = null
        while (reader.hasNext()) {
            // With one option, the index is 0 for "name" and -1 for anything else.
            val index = reader.selectName(this.options)
            if (index != -1) {
                if (index == 0) {
                    val fromJson = stringAdapter.fromJson(reader)
                    if (fromJson == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                    str = fromJson
                }
            } else {
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        // For input such as {"id":3}, the id entry is skipped and `str` stays null, so a
        // missing-property error is thrown.
        if (str != null) {
            return Zone(str)
        }
        throw Util.missingProperty("name", "name", reader)
    }

    override fun toJson(writer: JsonWriter, zone: Zone?) {
        if (zone != null) {
            writer.beginObject()
            writer.name("name")
            stringAdapter.toJson(writer, zone.name)
            writer.endObject()
            return
        }
        // Callers that may pass null must wrap this adapter with `nullSafe()`.
        throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    override fun toString(): String {
        val sb = StringBuilder(25)
        sb.append("GeneratedJsonAdapter(")
        sb.append("Zone")
        sb.append(')')
        return sb.toString()
    }
}
