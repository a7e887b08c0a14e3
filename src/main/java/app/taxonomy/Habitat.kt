package app.taxonomy

/**
 * 主な生息域
 *
 * @property label 生息域を表す文字列コード
 */
enum class Habitat(val label: String) {
    /**
     * Each label must equal the stored zone text, or toModel throws.
     */
    SEA("sea"),
    LAND("land");

    companion object
}
