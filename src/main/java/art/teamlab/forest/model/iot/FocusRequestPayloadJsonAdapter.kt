/*
 * Reads and writes the four edges of a focus rectangle as the JSON keys left, top, right and
 * bottom, all through one shared Float adapter. fromJson stores each edge in a nullable local
 * while it scans the object, so the keys may come in any order. Only after endObject does it check
 * that all four were seen. toJson rejects a null value outright and writes the edges in the fixed
 * order left, top, right, bottom. The edge values are never compared with each other; they pass
 * through as given.
 */
package art.teamlab.forest.model.iot

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [FocusRequestPayload]
 */
class FocusRequestPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<FocusRequestPayload>() {

    /**
     * selectName returns 0 to 3 in this order, or -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("left", "top", "right", "bottom")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(), "left")

    override fun fromJson(reader: JsonReader): FocusRequestPayload {
        reader.beginObject()
        var left: Float? = null
        var top: Float? = null
        var right: Float? = null
        var bottom: Float? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null edge throws here. An edge of 0 is a real value, because a missing edge is
                // told only by its local staying null.
                0 -> left = floatAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("left", "left", reader)
                1 -> top = floatAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("top", "top", reader)
                2 -> right = floatAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("right", "right", reader)
                3 -> bottom = floatAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("bottom", "bottom", reader)
                -1 -> {
                    // Unlisted keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // With {"left":1,"top":2,"right":3} the loop ends with bottom still null, so
        // missingProperty throws for bottom.
        return FocusRequestPayload(
            left = left ?: throw Util.missingProperty("left", "left", reader),
            top = top ?: throw Util.missingProperty("top", "top", reader),
            right = right ?: throw Util.missingProperty("right", "right", reader),
            bottom = bottom ?: throw Util.missingProperty("bottom", "bottom", reader)
        )
    }

    /**
     * Null is refused; a caller that needs nullable values wraps this adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: FocusRequestPayload?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("left")
        floatAdapter.toJson(writer, value.left)
        writer.name("top")
        floatAdapter.toJson(writer, value.top)
        writer.name("right")
        floatAdapter.toJson(writer, value.right)
        writer.name("bottom")
        floatAdapter.toJson(writer, value.bottom)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FocusRequestPayload)"
}
