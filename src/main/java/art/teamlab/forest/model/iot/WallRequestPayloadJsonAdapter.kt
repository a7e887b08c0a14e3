/*
 * Maps WallRequestPayload to and from a JSON object with "animalID", "uniqueID" and an optional
 * "position". The two ids must be present and non-null, while position may be null or absent.
 * fromJson records in a bit mask whether position was seen. It then builds the object through
 * Kotlin's default-argument constructor, found by reflection and cached. An absent position
 * therefore takes the class's default, while a present one, even null, is passed as read.
 */
package art.teamlab.forest.model.iot

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WallRequestPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<WallRequestPayload>() {

    private val options: JsonReader.Options = JsonReader.Options.of("animalID", "uniqueID", "position")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "animalId")

    private val nullablePosition2dAdapter: JsonAdapter<Position2d?> =
        moshi.adapter(Position2d::class.java, emptySet(), "position")

    @Volatile
    private var constructorRef: Constructor<WallRequestPayload>? = null

    override fun fromJson(reader: JsonReader): WallRequestPayload {
        // Starts with every bit set. A set bit tells Kotlin's default-argument constructor to use
        // that parameter's default.
        var mask = -1

        reader.beginObject()
        var animalId: String? = null
        var uniqueId: String? = null
        var position: Position2d? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> animalId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("animalId", "animalID", reader)
                1 -> uniqueId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("uniqueId", "uniqueID", reader)
                2 -> {
                    position = nullablePosition2dAdapter.fromJson(reader)
                    // Clears bit 2, because position is parameter index 2. For example, -1 and
                    // 0xFFFFFFFB gives -5 (binary ...11111011), so the constructor keeps the value
                    // that was read.
                    mask = mask and 0xFFFFFFFB.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        var constructor: Constructor<WallRequestPayload>? = this.constructorRef
        if (constructor == null) {
            // The parameter types are the three properties, then the Int mask, then the marker
            // type. They must match the class's default-argument constructor, or
            // getDeclaredConstructor throws.
            constructor = WallRequestPayload::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, Position2d::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            this.constructorRef = constructor
        }

        val result = constructor.newInstance(
            animalId ?: throw Util.missingProperty("animalId", "animalID", reader),  // 0
            uniqueId ?: throw Util.missingProperty("uniqueId", "uniqueID", reader),  // 1
            position,  // 2
            mask,  // 3
            null  // 4
        )
        return result
    }

    override fun toJson(writer: JsonWriter, value: WallRequestPayload?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("animalID")
        this.stringAdapter.toJson(writer, value.animalId)
        writer.name("uniqueID")
        this.stringAdapter.toJson(writer, value.uniqueId)
        writer.name("position")
        this.nullablePosition2dAdapter.toJson(writer, value.position)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(WallRequestPayload)"
}
