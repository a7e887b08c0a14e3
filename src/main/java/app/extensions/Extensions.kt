/*
 * Helpers that connect Android and library types to the app's models, with no shared state, so
 * they can be called in any order. They cover reading a SharedPreferences key as a boolean
 * Preference, finding a BoundingRect's midpoint, loading an image URL into an ImageView through
 * Glide, and turning a stored AnimalEntity into an AnimalModel by resolving its string codes
 * against the taxonomy enums.
 */
package app.extensions

import android.content.SharedPreferences
import android.widget.ImageView
import app.data.entity.AnimalEntity
import app.preferences.BooleanGetter
import app.preferences.BooleanSetter
import app.preferences.Preference
import app.taxonomy.AnimalClass
import app.taxonomy.AnimalSize
import app.taxonomy.Habitat
import app.taxonomy.RedListStatus
import art.teamlab.forest.model.AnimalModel
import art.teamlab.forest.model.iot.BoundingRect
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

/**
 * The key goes to both the getter and the setter, and the default goes to both the getter and the
 * Preference, so reads and writes act on the same entry of this SharedPreferences.
 */
fun SharedPreferences.asBoolean(key: String, defValue: Boolean): Preference<Boolean> {
    return Preference(
        this,
        key,
        BooleanGetter(key, defValue),
        BooleanSetter(key),
        defValue
    )
}

/**
 * Midpoint as left plus half the width; for example, left 10 and right 30 give 10 + 20 / 2 = 20.
 */
fun BoundingRect.centerX() = left + (right - left) / 2

/**
 * The same midpoint on the vertical axis; for example, top 4 and bottom 10 give 4 + 6 / 2 = 7.
 */
fun BoundingRect.centerY() = top + (bottom - top) / 2

fun ImageView.setImageUrl(url: String?) {
    // The request is built first and the 300 ms cross-fade is attached before into(this), because
    // into() is the call that starts the load.
    val request = Glide
        .with(context)
        .load(url)
    // 読み込み時のトランジションを設定
    request.transition(DrawableTransitionOptions.withCrossFade(300))
        .into(this)
}

/**
 * first() throws NoSuchElementException when category, zone or size matches no entry. iucnStatus
 * uses firstOrNull, so an unknown code becomes null. caughtCount comes from the argument, not
 * from the entity.
 */
fun AnimalEntity.toModel(caughtCount: Int): AnimalModel {
    // Each enum lookup scans values() in declaration order on every call. Category and zone match
    // by label, while size and iucnStatus match by code, and every other field is copied across
    // unchanged.
    return AnimalModel(
        id = this@toModel.animalId,
        name = this@toModel.name,
        note = this@toModel.note,
        category = AnimalClass.values().first { it.label == this@toModel.category },
        zone = Habitat.values().first { it.label == this@toModel.zone },
        size = AnimalSize.values().first { it.code == this@toModel.size },
        isBoid = this@toModel.isBoid,
        thumbnailImageURL = this@toModel.thumbnailImageURL,
        thumbnailShadowImageURL = this@toModel.thumbnailShadowImageURL,
        imageURL = this@toModel.imageURL,
        shadowImageURL = this@toModel.shadowImageURL,
        effectImageURL = this@toModel.effectImageURL,
        voiceFileURL = this@toModel.voiceFileURL,
        animationFileURL = this@toModel.animationFileURL,
        bodyLength = this@toModel.bodyLength,
        bodyHeight = this@toModel.bodyHeight,
        tailLength = this@toModel.tailLength,
        bodyWeight = this@toModel.bodyWeight,
        iucnCategory = RedListStatus.values().firstOrNull { it.code == this@toModel.iucnStatus },
        mapImageUrl = this@toModel.mapImageUrl,
        distribution = this@toModel.distribution,
        habitatDetail = this@toModel.habitatDetail,
        foods = this@toModel.foods,
        activityTime = this@toModel.activityTime,
        noteFeature = this@toModel.noteFeature,
        noteRelationshipWithPeople = this@toModel.noteRelationshipWithPeople,
        noteEcology = this@toModel.noteEcology,
        academicName = this@toModel.academicName,
        academicOrder = this@toModel.academicOrder,
        academicFamily = this@toModel.academicFamily,
        academicGenus = this@toModel.academicGenus,
        caughtCount = caughtCount
    )
}
