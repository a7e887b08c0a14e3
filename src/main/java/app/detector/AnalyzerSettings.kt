/*
 * Defaults that decide whether the judge smooths the rect, scene and art score over recent
 * results, with sample counts and thresholds.
 */
package app.detector

data class AnalyzerSettings (
        val useSmoothedRect: Boolean = true,
        val rectSampleNum: Int = 3,
        val iouThreshold: Float = 0.9f,
        val useSmoothedScene: Boolean = false,
        val sceneSampleNum: Int = 5,
        val useSmoothedArtOrNot: Boolean = true,
        val artOrNotSampleNum: Int = 10,
        val artOrNotThreshold: Float = 0.99f,
)
