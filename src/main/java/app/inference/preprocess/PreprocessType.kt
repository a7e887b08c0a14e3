package app.inference.preprocess

/**
 * value is a constructor parameter, not a property, so it cannot be read back. Each entry's
 * ordinal equals its number, 0 to 8.
 */
enum class PreprocessType(value: Int) {
    ORIGINAL_RGB(0),       // オリジナルRGB
    EQUALIZE_HIST(1),      // ヒストグラムの平坦化
    EQUALIZE_HIST_RGB(2),      // ヒストグラムの平坦化
    CLAHE(3),              // Contrast Limited Adaptive Histgram Equalization
    CLAHE_RGB(4),          // Contrast Limited Adaptive Histgram Equalization
    GAMMA(5),              // ガンマ補正
    MEDIAN_BLUR(6),        // メディアンブラー
    FAST_NL_MEANS_DENOSING(7),     // MeansDenosing
    FAST_NL_MEANS_DENOSING_COLORED(8)     // MeansDenosing
}
