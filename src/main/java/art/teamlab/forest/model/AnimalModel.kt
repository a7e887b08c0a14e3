/*
 * Holds one animal's catalog data plus a caught count that decides which descriptive sections
 * count as unlocked. It implements Parcelable so it can be passed between Android components. The
 * parcel constructor reads fields in exactly the order writeToParcel writes them. Enums travel as
 * their constant names, and the nullable red-list status is preceded by a presence flag.
 */
package art.teamlab.forest.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import app.taxonomy.AnimalClass
import app.taxonomy.AnimalSize
import app.taxonomy.Habitat
import app.taxonomy.RedListStatus
import art.teamlab.ginza456_and_teamlab.R

data class AnimalModel(
  val id: String,
  @JvmField
  val name: String,
  val note: String?,
  val category: AnimalClass,
  val zone: Habitat,
  val size: AnimalSize,
  val isBoid: Boolean,
  val thumbnailImageURL: String,
  val thumbnailShadowImageURL: String,
  @JvmField
  val imageURL: String,
  @JvmField
  val shadowImageURL: String,
  val effectImageURL: String,
  val voiceFileURL: String?,
  val animationFileURL: String,
  @JvmField
  val bodyLength: String?,
  @JvmField
  val bodyHeight: String?,
  @JvmField
  val tailLength: String?,
  @JvmField
  val bodyWeight: String?,
  val iucnCategory: RedListStatus?,
  val mapImageUrl: String?,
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
  val academicGenus: String?,
  @JvmField
  val caughtCount: Int
) : Parcelable {
  /**
   * Every read must mirror writeToParcel's order, because one shifted read misaligns all later
   * fields. Fields read with !! throw if a null string arrives, and valueOf throws on a name that
   * is not a constant of the enum.
   */
  constructor(parcel: Parcel) : this(
    parcel.readString()!!,
    parcel.readString()!!,
    parcel.readString(),
    AnimalClass.valueOf(parcel.readString()!!),
    Habitat.valueOf(parcel.readString()!!),
    AnimalSize.valueOf(parcel.readString()!!),
    parcel.readInt() != 0,
    parcel.readString()!!,
    parcel.readString()!!,
    parcel.readString()!!,
    parcel.readString()!!,
    parcel.readString()!!,
    parcel.readString(),
    parcel.readString()!!,
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    if (parcel.readInt() != 0) {
      // A nonzero flag means writeToParcel followed it with the enum name. Zero means no string
      // was written, so none is read here.
      RedListStatus.valueOf(parcel.readString()!!)
    } else {
      null
    },
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readInt()
  ) {

  }

  /**
   * Only counts 1, 2 and 3 produce text; 0, negative or 4 and above give an empty string. For
   * example, caughtCount 2 formats R.string.unlocked with the ecology section's string.
   */
  fun getUnlockedText(context: Context): String {
    return when (caughtCount) {
      1 -> context.getString(R.string.unlocked, context.getString(R.string.physical_feature))
      2 -> context.getString(R.string.unlocked, context.getString(R.string.ecology))
      3 -> context.getString(R.string.unlocked, context.getString(R.string.relationship_with_humans))
      else -> ""
    }
  }

  /**
   * The thresholds are cumulative, so a count of 3 satisfies both this check and
   * isLevelTwoUnlocked.
   */
  fun isLevelOneUnlocked(): Boolean {
    return caughtCount >= 1
  }

  fun isLevelTwoUnlocked(): Boolean {
    return caughtCount >= 2
  }

  /**
   * Each enum is written by its name rather than its ordinal, so reading back depends on that name
   * still existing in the enum.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(id)
    parcel.writeString(name)
    parcel.writeString(note)
    parcel.writeString(category.name)
    parcel.writeString(zone.name)
    parcel.writeString(size.name)
    parcel.writeInt(if (isBoid) 1 else 0)
    parcel.writeString(thumbnailImageURL)
    parcel.writeString(thumbnailShadowImageURL)
    parcel.writeString(imageURL)
    parcel.writeString(shadowImageURL)
    parcel.writeString(effectImageURL)
    parcel.writeString(voiceFileURL)
    parcel.writeString(animationFileURL)
    parcel.writeString(bodyLength)
    parcel.writeString(bodyHeight)
    parcel.writeString(tailLength)
    parcel.writeString(bodyWeight)
    // The flag lets the reader tell whether an enum name follows. Only when it is 1 is the name
    // written.
    parcel.writeInt(if (iucnCategory == null) 0 else 1)
    if (iucnCategory != null) {
      parcel.writeString(iucnCategory.name)
    }
    parcel.writeString(mapImageUrl)
    parcel.writeString(distribution)
    parcel.writeString(habitatDetail)
    parcel.writeString(foods)
    parcel.writeString(activityTime)
    parcel.writeString(noteFeature)
    parcel.writeString(noteRelationshipWithPeople)
    parcel.writeString(noteEcology)
    parcel.writeString(academicName)
    parcel.writeString(academicOrder)
    parcel.writeString(academicFamily)
    parcel.writeString(academicGenus)
    parcel.writeInt(caughtCount)
  }

  /**
   * Zero tells Android the parcel carries no file descriptors.
   */
  override fun describeContents(): Int {
    return 0
  }

  /**
   * Android finds the creator through a static field named CREATOR, which is why the companion
   * takes that name. newArray returns an array of the requested length filled with nulls.
   */
  companion object CREATOR : Parcelable.Creator<AnimalModel> {
    override fun createFromParcel(parcel: Parcel): AnimalModel {
      return AnimalModel(parcel)
    }

    override fun newArray(size: Int): Array<AnimalModel?> {
      return arrayOfNulls(size)
    }
  }

}
