/*
 * Holds one animal's catalogue data as an immutable record. It carries identity and display text,
 * grouping fields (category, zone, size), a Boolean flag, and URLs for thumbnails, images,
 * shadows, effects, the animation, the map, and an optional voice file. Body measurements,
 * conservation status and descriptive notes are kept as strings and are nullable. @JvmField
 * exposes every property to Java as a public field without getters.
 */
package app.data.entity

/**
 * The data-class equality compares every property, so two records sharing animalId but differing
 * in any text are unequal.
 */
data class AnimalEntity(
    @JvmField
    val animalId: String,
    @JvmField
    val name: String,
    @JvmField
    val note: String?,
    @JvmField
    val category: String,
    @JvmField
    val zone: String,
    @JvmField
    val size: String,
    @JvmField
    val isBoid: Boolean,
    @JvmField
    val thumbnailImageURL: String,
    @JvmField
    val thumbnailShadowImageURL: String,
    @JvmField
    val imageURL: String,
    @JvmField
    val shadowImageURL: String,
    @JvmField
    val effectImageURL: String,
    @JvmField
    val voiceFileURL: String?,
    @JvmField
    val animationFileURL: String,
    @JvmField
    val bodyLength: String?,
    @JvmField
    val bodyHeight: String?,
    @JvmField
    val tailLength: String?,
    @JvmField
    val bodyWeight: String?,
    @JvmField
    val iucnStatus: String?,
    @JvmField
    val mapImageUrl: String,
    @JvmField
    val distribution: String?,
    @JvmField
    val habitatDetail: String?,
    @JvmField
    val foods: String?,
    @JvmField
    val activityTime: String?,
    @JvmField
    val noteFeature: String?,
    @JvmField
    val noteRelationshipWithPeople: String?,
    @JvmField
    val noteEcology: String?,
    @JvmField
    val academicName: String?,
    @JvmField
    val academicOrder: String?,
    @JvmField
    val academicFamily: String?,
    @JvmField
    val academicGenus: String?
)
