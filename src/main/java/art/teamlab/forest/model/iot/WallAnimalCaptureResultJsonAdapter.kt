/*
 * Converts the wall's capture result between Kotlin and JSON, using the keys animalID, uniqueID
 * and success. The two IDs share one String adapter and the flag uses the Boolean adapter. Reading
 * stores each value it finds in a nullable local and builds the result after the object closes, so
 * every key is required and the keys may appear in any order. Writing refuses a null result and
 * writes the keys in a fixed order.
 */
package art.teamlab.forest.model.iot

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [WallAnimalCaptureResult]
 */
class WallAnimalCaptureResultJsonAdapter(moshi: Moshi) : JsonAdapter<WallAnimalCaptureResult>() {

    /**
     * The position of each name here is the number the when below matches on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("animalID", "uniqueID", "success")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "animalId")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "success")

    override fun fromJson(reader: JsonReader): WallAnimalCaptureResult {
        reader.beginObject()
        var animalId: String? = null
        var uniqueId: String? = null
        var success: Boolean? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> animalId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("animalId", "animalID", reader)
                1 -> uniqueId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("uniqueId", "uniqueID", reader)
                // A JSON null for success throws rather than counting as false; only true or false
                // pass.
                2 -> success = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("success", "success", reader)
                -1 -> {
                    // Unlisted keys are skipped with their values, so extra fields in the answer
                    // do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // Each elvis throws a missing-property error naming the Kotlin property and its JSON key
        // when that key never came.
        return WallAnimalCaptureResult(
            animalId = animalId ?: throw Util.missingProperty("animalId", "animalID", reader),
            uniqueId = uniqueId ?: throw Util.missingProperty("uniqueId", "uniqueID", reader),
            success = success ?: throw Util.missingProperty("success", "success", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: WallAnimalCaptureResult?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("animalID")
        stringAdapter.toJson(writer, value.animalId)
        writer.name("uniqueID")
        stringAdapter.toJson(writer, value.uniqueId)
        writer.name("success")
        booleanAdapter.toJson(writer, value.success)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(WallAnimalCaptureResult)"
}
