/*
 * Each status pairs the short code stored on an animal with string, color and drawable resources
 * for its name, reading aid, description and graph. toModel looks statuses up by code with
 * firstOrNull, so a code not listed here yields null rather than an error.
 */
package app.taxonomy

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import art.teamlab.ginza456_and_teamlab.R

/**
 * RedList の分類
 *
 * @property code 分類を表す文字列コード
 * @property nameRes 名称
 * @property rubyRes ルビ
 * @property descriptionRes 説明文
 * @property colorRes グラフのカテゴリカラー
 * @property drawableRes グラフ用の Drawable
 */
enum class RedListStatus(
    val code: String,
    @StringRes val nameRes: Int,
    @StringRes val rubyRes: Int,
    @StringRes val descriptionRes: Int,
    @ColorRes val colorRes: Int,
    @DrawableRes val drawableRes: Int
) {
    /**
     * Entries run from EX down to LC, followed by DD and NE, and their ordinals follow the same
     * order.
     */
    EXTINCT("EX", R.string.ex, R.string.ex_ruby, R.string.ex_description, R.color.red_list_graph_extinct, R.drawable.red_list_graph_extinct),
    EXTINCT_IN_THE_WILD("EW", R.string.ew, R.string.ew_ruby, R.string.ew_description, R.color.red_list_graph_extinct_in_the_wild, R.drawable.red_list_graph_extinct_in_the_wild),
    CRITICALLY_ENDANGERED("CR", R.string.cr, R.string.cr_ruby, R.string.cr_description, R.color.red_list_graph_critically_endangered, R.drawable.red_list_graph_critically_endangered),
    ENDANGERED("EN", R.string.en, R.string.en_ruby, R.string.en_description, R.color.red_list_graph_endangered, R.drawable.red_list_graph_endangered),
    VULNERABLE("VU", R.string.vu, R.string.vu_ruby, R.string.vu_description, R.color.red_list_graph_vulnerable, R.drawable.red_list_graph_vulnerable),
    NEAR_THREATENED("NT", R.string.nt, R.string.nt_ruby, R.string.nt_description, R.color.red_list_graph_near_threatened, R.drawable.red_list_graph_near_threatened),
    LEAST_CONCERN("LC", R.string.lc, R.string.lc_ruby, R.string.lc_description, R.color.red_list_graph_least_concern, R.drawable.red_list_graph_least_concern),
    /**
     * DD and NE have only a name and a reading; -1 stands in for their description, color and
     * drawable, so callers must check for -1 before using those IDs as resources.
     */
    DATA_DEFICIENT("DD", R.string.dd, R.string.dd_ruby, -1, -1, -1),
    NOT_EVALUATED("NE", R.string.ne, R.string.ne_ruby, -1, -1, -1);

    companion object
}
