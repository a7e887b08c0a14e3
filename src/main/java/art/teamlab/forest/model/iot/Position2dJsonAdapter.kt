/*
 * Maps a Position2d to a JSON object {"x":…,"y":…} and back, using one Float adapter for both
 * coordinates. Parsing accepts the two keys in any order and ignores any others, but both must be
 * present and non-null. Writing always puts x before y.
 */
package art.teamlab.forest.model.iot

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [Position2d]
 */
class Position2dJsonAdapter(moshi: Moshi) : JsonAdapter<Position2d>() {

    /**
     * selectName gives 0 for x, 1 for y and -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("x", "y")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(), "x")

    override fun fromJson(reader: JsonReader): Position2d {
        reader.beginObject()
        var x: Float? = null
        var y: Float? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a coordinate throws here instead of becoming 0.
                0 -> x = floatAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("x", "x", reader)
                1 -> y = floatAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("y", "y", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // {"y":5} closes with x still null, so this throws a missing-property error for x instead
        // of defaulting it to 0.
        return Position2d(
            x = x ?: throw Util.missingProperty("x", "x", reader),
            y = y ?: throw Util.missingProperty("y", "y", reader)
        )
    }

    /**
     * Null is refused here; callers that need nullable points wrap this adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: Position2d?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("x")
        floatAdapter.toJson(writer, value.x)
        writer.name("y")
        floatAdapter.toJson(writer, value.y)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Position2d)"
}
