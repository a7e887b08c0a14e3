/*
 * Turns one model inference into a judgement. judge reads three native-order float outputs, picks
 * the best scene and thresholds the three class scores. When the view is in the forest, it maps
 * the relative box into forest pixel coordinates. It passes scene, art score and rect through the
 * shared ResultHistory when the settings ask for it. That history carries state from call to call,
 * so results depend on the order of earlier calls.
 */
package app.detector

import android.util.Log
import app.detector.history.ResultHistory
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * 推論結果から物体を判定します。
 */
class ArtModelManager (
        val artModelParams: ArtModelParams,
        val analyzerSettings: AnalyzerSettings
) {
    private val sampleLimit = 50000

    init {
        if(artModelParams.modelName == null)
            Log.e(javaClass.simpleName, "Set at least local or remote model name.")
    }

    private val sceneLefts = artModelParams.sceneLeft
    private val sceneWidths = artModelParams.sceneWidth
    /**
     * The `!!` makes construction throw when sceneWidth is empty.
     */
    private val maxSceneWidth = sceneWidths.maxOrNull()!!.toFloat()

    private val resultBuilder = ResultHistory()

    /**
     * Judges one inference from the model's outputs: 0 = the box [cx, cy, w, h] of the view,
     * relative to its scene (y from the bottom when isBottomLeftOrigin); 1 = one score per scene;
     * 2 = the scores [artwork, floor, too close]. The view is in the forest when its best scene
     * scores at least twice the chance level; the box then becomes a rect in forest coordinates
     * (x from the scene's left, y down from the top of the globalHeight-high image).
     */
    fun judge(outputs: Map<Int, ByteBuffer>): Result {
        val box = outputs.getValue(0).floats(4)
        val sceneScores = outputs.getValue(1).floats(artModelParams.sceneNum)
        val (artScore, floorScore, tooCloseScore) = outputs.getValue(2).floats(3)

        // Ties go to the lowest index, and the `!!` throws when sceneNum is 0.
        var scene = sceneScores.indices.maxByOrNull { sceneScores[it] }!!
        // The forest test uses the raw best score, before any smoothing. With 9 scenes the bar is
        // 2/9 ≈ 0.222, so 0.25 passes and 0.2 fails.
        val isForest = sceneScores[scene] >= 2f / sceneScores.size
        // After this, the rect and the reported scene use the smoothed index, while isForest still
        // reflects the raw one.
        if (analyzerSettings.useSmoothedScene) scene = resultBuilder.smoothScene(scene, analyzerSettings.sceneSampleNum)

        val artOrNot = if (analyzerSettings.useSmoothedArtOrNot)
            resultBuilder.smoothArtOrNot(artScore, analyzerSettings.artOrNotSampleNum) else artScore
        val isArtOrNot = artOrNot >= analyzerSettings.artOrNotThreshold
        val isFloor = floorScore >= 0.5f
        val isTooCloseOrNot = tooCloseScore >= 0.5f

        // Example: scene 2 (left 4506, width 2253), box [0.5, 0.3, 0.1, 0.2], bottom-left origin,
        // height 1080 gives (5632, 756, 225, 216); toInt truncates 1126.5 to 1126.
        var rect = if (isForest) {
            val top = if (artModelParams.isBottomLeftOrigin) 1f - box[1] else box[1]
            Result.Rect2(
                    sceneLefts[scene] + (box[0] * sceneWidths[scene]).toInt(),
                    (top * artModelParams.globalHeight).toInt(),
                    (box[2] * sceneWidths[scene]).toInt(),
                    (box[3] * artModelParams.globalHeight).toInt())
        } else null
        // A null rect skips smoothing, so the history is not fed on frames outside the forest.
        if (rect != null && analyzerSettings.useSmoothedRect) {
            rect = resultBuilder.smoothRect(rect, analyzerSettings.rectSampleNum, analyzerSettings.iouThreshold)
        }

        // Checks run in priority order. Floor beats too-close, which beats a low art score, so
        // floor 0.6 with too-close 0.9 yields FLOOR.
        val status = when {
            isFloor -> Result.Status.FLOOR
            isTooCloseOrNot -> Result.Status.TOO_CLOSE
            !isArtOrNot -> Result.Status.NOT_KDDI
            isForest -> Result.Status.WALL
            else -> Result.Status.UNKNOWN
        }
        return Result(rect, status, if (isForest) scene else null, isForest, isFloor, isTooCloseOrNot, isArtOrNot)
    }

    /**
     * The duplicate keeps the caller's position untouched. A duplicate does not carry the source
     * byte order, so native order is set again, and rewind makes the read start at byte 0.
     */
    private fun ByteBuffer.floats(count: Int): FloatArray =
            FloatArray(count).also { duplicate().order(ByteOrder.nativeOrder()).apply { rewind() }.asFloatBuffer().get(it) }

    /**
     * 推論の解析結果を格納します。
     * @param rect 行動判定に使う長方形(Rect)
     * @param status 行動結果
     * @param scene シーン識別結果
     * @param isTooCloseOrNot アート最接近フラグ
     * @param isArtOrNot アート視聴判定
     */
    data class Result(
            val rect: Rect2?,
            val status: Status,
            val scene: Int?,
            val isForest: Boolean,
            val isFloor: Boolean,
            val isTooCloseOrNot: Boolean,
            val isArtOrNot: Boolean
    ) {
        enum class Status { WALL, NOT_KDDI, FLOOR, TOO_CLOSE, UNKNOWN }

        /**
         * Value type with equality over all four fields. The hash uses the usual 31-multiplier
         * chain so that equal rects hash alike.
         */
        class Rect2(
                var cx: Int,
                var cy: Int,
                var width: Int,
                var height: Int
        ) {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Rect2) return false

                if (cx != other.cx) return false
                if (cy != other.cy) return false
                if (width != other.width) return false
                if (height != other.height) return false

                return true
            }

            override fun hashCode(): Int {
                var result = cx
                result = 31 * result + cy
                result = 31 * result + width
                result = 31 * result + height
                return result
            }

            override fun toString(): String {
                return "Rect(cx=$cx, cy=$cy, width=$width, height=$height)"
            }
        }

        /**
         * The empty result has no rect, UNKNOWN status and no scene, with isArtOrNot set to true.
         */
        constructor() : this(null, Status.UNKNOWN, null, false, false, false, true)

        /**
         * Equality looks only at rect, isTooCloseOrNot and isArtOrNot. Results that differ only in
         * status, scene, isForest or isFloor compare equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Result

            if (isTooCloseOrNot != other.isTooCloseOrNot) return false
            if (isArtOrNot != other.isArtOrNot) return false

            if (rect != other.rect) return false

            return true
        }

        /**
         * It sums the hashes of the same three fields equals compares, so equal results always
         * share a hash.
         */
        override fun hashCode(): Int {
            var result = rect?.hashCode() ?: 0
            result += isTooCloseOrNot.hashCode()
            result += isArtOrNot.hashCode()
            return result
        }

        override fun toString(): String {
            return "Result(rect=$rect, status=$status, scene=$scene, isForest=$isForest, isFloor=$isFloor, isTooCloseOrNot=$isTooCloseOrNot, isArtOrNot=$isArtOrNot)"
        }
    }
}
