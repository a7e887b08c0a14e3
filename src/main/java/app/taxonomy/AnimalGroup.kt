/*
 * Groups shown with a name and an icon. Each group is tied to one AnimalClass, except ALL_ANIMALS,
 * which passes null. INSECTS and OTHERS have no group of their own, so animals in those classes
 * appear only under ALL_ANIMALS, if anywhere.
 */
package app.taxonomy

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import art.teamlab.ginza456_and_teamlab.R

// 動物グループの名称とアイコン
enum class AnimalGroup(
    @StringRes val nameRes: Int,
    @DrawableRes val iconRes: Int,
    animalClass: AnimalClass?
) {
    MAMMALIAN(R.string.mammalian, R.drawable.ic_mammalian, AnimalClass.MAMMALIAN),
    BIRDS(R.string.birds, R.drawable.ic_birds, AnimalClass.BIRDS),
    AMPHIBIAN(R.string.amphibian, R.drawable.ic_amphibian, AnimalClass.AMPHIBIAN),
    REPTILES(R.string.reptiles, R.drawable.ic_reptiles, AnimalClass.REPTILES),
    FISH(R.string.fish, R.drawable.ic_fish, AnimalClass.FISH),
    CRUSTACEAN(R.string.crustacean, R.drawable.ic_crustacean, AnimalClass.CRUSTACEAN),
    ALL_ANIMALS(R.string.all_animals, R.drawable.ic_complete, null)
}
