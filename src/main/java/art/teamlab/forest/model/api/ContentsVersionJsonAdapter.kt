/*
 * Converts between a JSON object holding a single "contentsVersion" string and a ContentsVersion
 * value. fromJson matches each key against options and reads the value through stringAdapter,
 * skipping any other key. toJson writes that one key back.
 */
package art.teamlab.forest.model.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ContentsVersionJsonAdapter(moshi: Moshi) : JsonAdapter<ContentsVersion>() {

    private val options: JsonReader.Options = JsonReader.Options.of("contentsVersion")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "contentsVersion")

    override fun fromJson(reader: JsonReader): ContentsVersion {
        reader.beginObject()
        var contentsVersion: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for the key fails at once with unexpectedNull, so a key that is
                // present but null gives a different error from a key that is absent.
                0 -> contentsVersion = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("contentsVersion", "contentsVersion", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // If the key never appeared, the local is still null here and missingProperty is thrown.
        // If the key is duplicated, the last value read wins.
        return ContentsVersion(
            contentsVersion = contentsVersion ?: throw Util.missingProperty(
                "contentsVersion",
                "contentsVersion",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: ContentsVersion?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("contentsVersion")
        stringAdapter.toJson(writer, value.contentsVersion)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ContentsVersion)"
}
