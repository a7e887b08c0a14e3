/*
 * Converts an AnimalPosition to and from a JSON object with the keys animalID, uniqueID and
 * position. fromJson reads the keys in any order into nullable locals and builds the value only
 * after the object closes, so an absent key and a key set to null fail at different points. toJson
 * always writes the three keys in one fixed order. One String adapter serves both IDs, and the
 * nested point goes through the Position2d adapter that the Moshi instance returns.
 */
package art.teamlab.forest.model.iot

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [AnimalPosition]
 */
class AnimalPositionJsonAdapter(moshi: Moshi) : JsonAdapter<AnimalPosition>() {

    /**
     * The position of each name in this list is the number selectName returns below: 0 for
     * animalID, 1 for uniqueID, 2 for position.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("animalID", "uniqueID", "position")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "animalId")

    private val position2dAdapter: JsonAdapter<Position2d> = moshi.adapter(Position2d::class.java, emptySet(), "position")

    override fun fromJson(reader: JsonReader): AnimalPosition {
        reader.beginObject()
        var animalId: String? = null
        var uniqueId: String? = null
        var position: Position2d? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a key is repeated, the later value overwrites the earlier one. A JSON null
                // throws here at once, before the missing-key check runs.
                0 -> animalId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("animalId", "animalID", reader)
                1 -> uniqueId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("uniqueId", "uniqueID", reader)
                2 -> position = position2dAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("position", "position", reader)
                -1 -> {
                    // An unknown key and its whole value, even a nested object, are skipped, so
                    // extra fields never make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // Each elvis throws a missing-property error when that key never appeared. For example,
        // {"animalID":"a","position":{...}} leaves uniqueId null and fails here.
        return AnimalPosition(
            animalId = animalId ?: throw Util.missingProperty("animalId", "animalID", reader),
            uniqueId = uniqueId ?: throw Util.missingProperty("uniqueId", "uniqueID", reader),
            position = position ?: throw Util.missingProperty("position", "position", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AnimalPosition?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("animalID")
        stringAdapter.toJson(writer, value.animalId)
        writer.name("uniqueID")
        stringAdapter.toJson(writer, value.uniqueId)
        writer.name("position")
        position2dAdapter.toJson(writer, value.position)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AnimalPosition)"
}
