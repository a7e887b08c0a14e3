/*
 * Carries the navigation arguments for the animal details screen: a required animal and an
 * unlocked flag that defaults to false. toBundle writes them under the keys "animal" and
 * "unlocked", and fromBundle reads the same keys back, so both methods must change together.
 */
package app.animaldetails

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import art.teamlab.forest.model.AnimalModel
import java.io.Serializable

data class AnimalDetailsFragmentArgs(
  val animal: AnimalModel,
  val unlocked: Boolean = false
) : NavArgs {

  fun toBundle(): Bundle {
    val result = Bundle()
    // The branch is chosen by checking AnimalModel's class at runtime, and Parcelable is tried
    // first, so a type that is both is stored as a Parcelable.
    if (Parcelable::class.java.isAssignableFrom(
        AnimalModel::class.java)) {
      result.putParcelable("animal", this.animal as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(
        AnimalModel::class.java)) {
      result.putSerializable("animal", this.animal as Serializable)
    } else {
      throw UnsupportedOperationException(AnimalModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putBoolean("unlocked", this.unlocked)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AnimalDetailsFragmentArgs {
      // The class loader is set before reading so the bundle can rebuild the stored AnimalModel.
      bundle.classLoader = AnimalDetailsFragmentArgs::class.java.classLoader
      var animal: AnimalModel?
      if (bundle.containsKey("animal")) {
        if (Parcelable::class.java.isAssignableFrom(
            AnimalModel::class.java) || Serializable::class.java.isAssignableFrom(
            AnimalModel::class.java)) {
          animal = bundle["animal"] as AnimalModel?
        } else {
          throw UnsupportedOperationException(AnimalModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }

        // A present key holding null is rejected, while a missing unlocked key falls back to
        // false.
        if (animal == null) {
          throw IllegalArgumentException("Argument \"animal\" is marked as non-null but was passed a null value.")
        }

        val unlocked: Boolean = if (bundle.containsKey("unlocked")) bundle.getBoolean("unlocked") else false
        return AnimalDetailsFragmentArgs(animal, unlocked)
      } else {
        throw IllegalArgumentException("Required argument \"animal\" is missing and does not have an android:defaultValue")
      }
    }
  }
}
