/*
 * The labels are the strings that toModel compares with an entity's category, so they must equal
 * the stored values exactly; for example, an entity with category "insect" maps to INSECTS.
 */
package app.taxonomy

import androidx.annotation.StringRes
import art.teamlab.ginza456_and_teamlab.R

/**
 * 動物の大まかな綱分類
 *
 * @property label 分類を表す文字列コード
 */
enum class AnimalClass(val label: String, @StringRes nameRes: Int) {
    MAMMALIAN("mammalian", R.string.mammalian),
    BIRDS("birds", R.string.birds),
    INSECTS("insect", R.string.insects),
    AMPHIBIAN("amphibian", R.string.amphibian),
    REPTILES("reptiles", R.string.reptiles),
    FISH("fish", R.string.fish),
    CRUSTACEAN("crustacean", R.string.crustacean),
    OTHERS("other", R.string.others);

    companion object
}
