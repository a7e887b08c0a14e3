package art.teamlab.forest.model.api

import com.squareup.moshi.JsonClass

/**
 * One animal of the content API's list. JSON keys are the property names. Measurements are free
 * text; category, zone and size are the codes of AnimalClass, Habitat and AnimalSize.
 */
@JsonClass(generateAdapter = true)
data class Animal(
    val animalId: String,
    val name: String,
    val note: String?,
    val category: String,
    val zone: String,
    val size: String,
    val isBoid: Boolean?,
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
