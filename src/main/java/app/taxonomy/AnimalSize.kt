/*
 * A closed set of animal sizes, each matched to the API's size text through its code.
 */
package app.taxonomy

/**
 * 動物の大きさ
 *
 * @property code 大きさを表す文字列コード
 */
enum class AnimalSize(val code: String) {
    /**
     * Each code must equal the stored size text, or toModel throws.
     */
    SMALL("small"),
    MEDIUM("medium"),
    LARGE("large");
}
