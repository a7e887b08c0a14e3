/*
 * Reads and writes an Animal as one flat JSON object without reflection. fromJson walks the
 * object's keys once, matching each against the options table and storing its value through one of
 * three delegate adapters. It builds the Animal only after the object closes, and toJson writes
 * the same keys in the same order. Required and optional properties differ only in whether a null
 * result throws. Changing which properties are required therefore means editing the branch, the
 * final constructor call and the data class together.
 */
package art.teamlab.forest.model.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Takes Moshi only to look up the delegate adapters once; it keeps no reference to it afterwards.
 */
class AnimalJsonAdapter(moshi: Moshi) : JsonAdapter<Animal>() {

    /**
     * Option indexes match the `when` branches below; selectName returns -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "animalId",
        "name",
        "note",
        "category",
        "zone",
        "size",
        "isBoid",
        "thumbnailImageURL",
        "thumbnailShadowImageURL",
        "imageURL",
        "shadowImageURL",
        "effectImageURL",
        "voiceFileURL",
        "animationFileURL",
        "bodyLength",
        "bodyHeight",
        "tailLength",
        "bodyWeight",
        "iucnStatus",
        "mapImageUrl",
        "distribution",
        "habitatDetail",
        "foods",
        "activityTime",
        "noteFeature",
        "noteRelationshipWithPeople",
        "noteEcology",
        "academicName",
        "academicOrder",
        "academicFamily",
        "academicGenus"
    )

    /**
     * Delegate for the required string properties; every branch that uses it treats a null result
     * as an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "animalId")

    /**
     * The same String lookup as stringAdapter. Only the declared Kotlin type differs, so the
     * optional branches simply store a null result.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "note")

    /**
     * The boxed Boolean type, not the primitive, is requested so that isBoid can hold null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isBoid")

    /**
     * Returns a non-null Animal or throws. No partial Animal is ever produced, because
     * construction happens only after every key has been read.
     */
    override fun fromJson(reader: JsonReader): Animal {
        // Every local starts as null, so after the loop a null means the key was absent or held
        // null. A key that appears twice keeps its last value.
        var animalId: String? = null
        var name: String? = null
        var note: String? = null
        var category: String? = null
        var zone: String? = null
        var size: String? = null
        var isBoid: Boolean? = null
        var thumbnailImageURL: String? = null
        var thumbnailShadowImageURL: String? = null
        var imageURL: String? = null
        var shadowImageURL: String? = null
        var effectImageURL: String? = null
        var voiceFileURL: String? = null
        var animationFileURL: String? = null
        var bodyLength: String? = null
        var bodyHeight: String? = null
        var tailLength: String? = null
        var bodyWeight: String? = null
        var iucnStatus: String? = null
        var mapImageUrl: String? = null
        var distribution: String? = null
        var habitatDetail: String? = null
        var foods: String? = null
        var activityTime: String? = null
        var noteFeature: String? = null
        var noteRelationshipWithPeople: String? = null
        var noteEcology: String? = null
        var academicName: String? = null
        var academicOrder: String? = null
        var academicFamily: String? = null
        var academicGenus: String? = null

        // beginObject fails unless the next token opens an object, so a top-level array or string
        // is rejected before any key is read.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName consumes the name only when it matches; on -1 the name is still pending,
            // which is why that branch skips both the name and the value.
            when (reader.selectName(options)) {
                // Required key: an explicit null fails here at once through unexpectedNull, naming
                // the property and the JSON key, before later keys are read. A value of null for
                // animalId therefore never reaches the missing-key checks.
                0 -> animalId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("animalId", "animalId", reader)
                1 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                // Optional key: an explicit null and an absent key end the same way, so the built
                // Animal cannot tell them apart.
                2 -> note = nullableStringAdapter.fromJson(reader)
                3 -> category = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("category", "category", reader)
                4 -> zone = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("zone", "zone", reader)
                5 -> size = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("size", "size", reader)
                // isBoid ends as true, false or null, where null covers both an explicit null and
                // an absent key.
                6 -> isBoid = nullableBooleanAdapter.fromJson(reader)
                // The thumbnail, thumbnail shadow, image, shadow, effect and animation file URLs
                // are all required, so a missing one fails the parse.
                7 -> thumbnailImageURL = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("thumbnailImageURL", "thumbnailImageURL", reader)
                8 -> thumbnailShadowImageURL = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("thumbnailShadowImageURL", "thumbnailShadowImageURL", reader)
                9 -> imageURL = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("imageURL", "imageURL", reader)
                10 -> shadowImageURL = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("shadowImageURL", "shadowImageURL", reader)
                11 -> effectImageURL = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("effectImageURL", "effectImageURL", reader)
                // Unlike the image URLs, the voice file URL is optional.
                12 -> voiceFileURL = nullableStringAdapter.fromJson(reader)
                13 -> animationFileURL = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("animationFileURL", "animationFileURL", reader)
                // The four measurements are optional free text, and no number is parsed from them.
                14 -> bodyLength = nullableStringAdapter.fromJson(reader)
                15 -> bodyHeight = nullableStringAdapter.fromJson(reader)
                16 -> tailLength = nullableStringAdapter.fromJson(reader)
                17 -> bodyWeight = nullableStringAdapter.fromJson(reader)
                18 -> iucnStatus = nullableStringAdapter.fromJson(reader)
                // This key is spelled with Url, unlike the other URL keys. Matching is exact, so a
                // mapImageURL key would be skipped as unknown and would then fail as missing.
                19 -> mapImageUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("mapImageUrl", "mapImageUrl", reader)
                // Every key from here to academicGenus is optional descriptive text.
                20 -> distribution = nullableStringAdapter.fromJson(reader)
                21 -> habitatDetail = nullableStringAdapter.fromJson(reader)
                22 -> foods = nullableStringAdapter.fromJson(reader)
                23 -> activityTime = nullableStringAdapter.fromJson(reader)
                24 -> noteFeature = nullableStringAdapter.fromJson(reader)
                25 -> noteRelationshipWithPeople = nullableStringAdapter.fromJson(reader)
                26 -> noteEcology = nullableStringAdapter.fromJson(reader)
                27 -> academicName = nullableStringAdapter.fromJson(reader)
                28 -> academicOrder = nullableStringAdapter.fromJson(reader)
                29 -> academicFamily = nullableStringAdapter.fromJson(reader)
                30 -> academicGenus = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped so extra fields do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject checks that the object closes here. The named arguments below are evaluated in
        // order, so when several required keys are missing, the first in that order is reported;
        // for example, name is reported before zone.
        reader.endObject()
        // Absent nullable keys stay null; an absent required key throws after the whole object.
        return Animal(
            animalId = animalId ?: throw Util.missingProperty("animalId", "animalId", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            note = note,
            category = category ?: throw Util.missingProperty("category", "category", reader),
            zone = zone ?: throw Util.missingProperty("zone", "zone", reader),
            size = size ?: throw Util.missingProperty("size", "size", reader),
            isBoid = isBoid,
            thumbnailImageURL = thumbnailImageURL ?: throw Util.missingProperty("thumbnailImageURL", "thumbnailImageURL", reader),
            thumbnailShadowImageURL = thumbnailShadowImageURL ?: throw Util.missingProperty("thumbnailShadowImageURL", "thumbnailShadowImageURL", reader),
            imageURL = imageURL ?: throw Util.missingProperty("imageURL", "imageURL", reader),
            shadowImageURL = shadowImageURL ?: throw Util.missingProperty("shadowImageURL", "shadowImageURL", reader),
            effectImageURL = effectImageURL ?: throw Util.missingProperty("effectImageURL", "effectImageURL", reader),
            voiceFileURL = voiceFileURL,
            animationFileURL = animationFileURL ?: throw Util.missingProperty("animationFileURL", "animationFileURL", reader),
            bodyLength = bodyLength,
            bodyHeight = bodyHeight,
            tailLength = tailLength,
            bodyWeight = bodyWeight,
            iucnStatus = iucnStatus,
            mapImageUrl = mapImageUrl ?: throw Util.missingProperty("mapImageUrl", "mapImageUrl", reader),
            distribution = distribution,
            habitatDetail = habitatDetail,
            foods = foods,
            activityTime = activityTime,
            noteFeature = noteFeature,
            noteRelationshipWithPeople = noteRelationshipWithPeople,
            noteEcology = noteEcology,
            academicName = academicName,
            academicOrder = academicOrder,
            academicFamily = academicFamily,
            academicGenus = academicGenus
        )
    }

    /**
     * Writes every property in the order of the options table, so fromJson reads the output back
     * into an equal Animal.
     */
    override fun toJson(writer: JsonWriter, value: Animal?) {
        // A null Animal is refused outright; only a nullSafe() wrapper would write it as JSON
        // null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Optional properties go through the null-tolerant adapter, which writes a JSON null for
        // them. Whether such a key then appears depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("animalId")
        stringAdapter.toJson(writer, value.animalId)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("note")
        nullableStringAdapter.toJson(writer, value.note)
        writer.name("category")
        stringAdapter.toJson(writer, value.category)
        writer.name("zone")
        stringAdapter.toJson(writer, value.zone)
        writer.name("size")
        stringAdapter.toJson(writer, value.size)
        writer.name("isBoid")
        nullableBooleanAdapter.toJson(writer, value.isBoid)
        writer.name("thumbnailImageURL")
        stringAdapter.toJson(writer, value.thumbnailImageURL)
        writer.name("thumbnailShadowImageURL")
        stringAdapter.toJson(writer, value.thumbnailShadowImageURL)
        writer.name("imageURL")
        stringAdapter.toJson(writer, value.imageURL)
        writer.name("shadowImageURL")
        stringAdapter.toJson(writer, value.shadowImageURL)
        writer.name("effectImageURL")
        stringAdapter.toJson(writer, value.effectImageURL)
        writer.name("voiceFileURL")
        nullableStringAdapter.toJson(writer, value.voiceFileURL)
        writer.name("animationFileURL")
        stringAdapter.toJson(writer, value.animationFileURL)
        writer.name("bodyLength")
        nullableStringAdapter.toJson(writer, value.bodyLength)
        writer.name("bodyHeight")
        nullableStringAdapter.toJson(writer, value.bodyHeight)
        writer.name("tailLength")
        nullableStringAdapter.toJson(writer, value.tailLength)
        writer.name("bodyWeight")
        nullableStringAdapter.toJson(writer, value.bodyWeight)
        writer.name("iucnStatus")
        nullableStringAdapter.toJson(writer, value.iucnStatus)
        // Written with the same Url spelling that fromJson expects.
        writer.name("mapImageUrl")
        stringAdapter.toJson(writer, value.mapImageUrl)
        writer.name("distribution")
        nullableStringAdapter.toJson(writer, value.distribution)
        writer.name("habitatDetail")
        nullableStringAdapter.toJson(writer, value.habitatDetail)
        writer.name("foods")
        nullableStringAdapter.toJson(writer, value.foods)
        writer.name("activityTime")
        nullableStringAdapter.toJson(writer, value.activityTime)
        writer.name("noteFeature")
        nullableStringAdapter.toJson(writer, value.noteFeature)
        writer.name("noteRelationshipWithPeople")
        nullableStringAdapter.toJson(writer, value.noteRelationshipWithPeople)
        writer.name("noteEcology")
        nullableStringAdapter.toJson(writer, value.noteEcology)
        writer.name("academicName")
        nullableStringAdapter.toJson(writer, value.academicName)
        writer.name("academicOrder")
        nullableStringAdapter.toJson(writer, value.academicOrder)
        writer.name("academicFamily")
        nullableStringAdapter.toJson(writer, value.academicFamily)
        writer.name("academicGenus")
        nullableStringAdapter.toJson(writer, value.academicGenus)
        writer.endObject()
    }

    /**
     * Only a label for when the adapter itself is printed, as in logs or Moshi's messages.
     */
    override fun toString(): String = "GeneratedJsonAdapter(Animal)"
}
