package app.taxonomy

/**
 * 捕獲数
 * @property caught 捕獲数
 * @property total 総数
 */
data class CaughtCount(
    val caught: Int,
    val total: Int
)
