/*
 * Sort choices by name, category or Red List status, each carrying only the drawable resource used
 * as its icon.
 */
package app.taxonomy

import androidx.annotation.DrawableRes
import art.teamlab.ginza456_and_teamlab.R

enum class SortOption(
    @DrawableRes val iconRes: Int
) {
    NAME(iconRes = R.drawable.ic_sorting_name),
    CATEGORY(iconRes = R.drawable.ic_sorting_category),
    RED_LIST(iconRes = R.drawable.ic_sorting_red_list)
}
