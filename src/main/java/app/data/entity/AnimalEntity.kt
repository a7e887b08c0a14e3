package app.data.entity

/**
 * Nullable fields may be absent. Names, category, zone, size and every non-voice URL are required.
 * Measurements are strings, not numbers.
 */
data class AnimalEntity(
    val id: String,
    val name: String,
    val note: String?,
    val category: String,
    val zone: String,
    val size: String,
    val isBoid: Boolean,
    val thumbnailImageURL: String,
    val thumbnailShadowImageURL: String,
    val imageURL: String,
    val shadowImageURL: String,
    val effectImageURL: String,
    val voiceFileURL: String?,
    val animationFileURL: String,
    val bodyLength: String?,
    val bodyHeight: String?,
    val tailLength: String?,
    val bodyWeight: String?,
    val iucnStatus: String?,
    val mapImageUrl: String,
    val distribution: String?,
    val habitatDetail: String?,
    val foods: String?,
    val activityTime: String?,
    val noteFeature: String?,
    val noteRelationshipWithPeople: String?,
    val noteEcology: String?,
    val academicName: String?,
    val academicOrder: String?,
    val academicFamily: String?,
    val academicGenus: String?
)
