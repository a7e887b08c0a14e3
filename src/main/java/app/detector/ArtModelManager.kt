package app.detector

import android.util.Log
import app.detector.history.ResultHistory

/**
 * 推論結果から物体を判定します。
 */
class ArtModelManager (
        val artModelParams: ArtModelParams,
        val analyzerSettings: AnalyzerSettings
) {
    private val sampleLimit = 50000

    init {
        // This only logs. Construction still succeeds with a null modelName.
        if(artModelParams.modelName == null)
            Log.e(javaClass.simpleName, "Set at least local or remote model name.")
    }

    private val sceneLefts = artModelParams.sceneLeft
    private val sceneWidths = artModelParams.sceneWidth
    /**
     * Throws if sceneWidth is empty. With the defaults this is 2573.
     */
    private val maxSceneWidth = sceneWidths.maxOrNull()!!.toFloat()

    private val resultBuilder = ResultHistory()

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

        // The fields are mutable and feed hashCode, so do not change a Rect2 while it is a hash
        // key.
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

            /**
             * Standard 31-multiplier hash. For example, Rect2(1, 2, 3, 4) gives
             * ((1*31+2)*31+3)*31+4 = 31810.
             */
            override fun hashCode(): Int {
                var result = cx
                result = 31 * result + cy
                result = 31 * result + width
                result = 31 * result + height
                return result
            }

            /**
             * Prints "Rect(", not "Rect2(".
             */
            override fun toString(): String {
                return "Rect(cx=$cx, cy=$cy, width=$width, height=$height)"
            }
        }

        // Default result: no rect or scene, status UNKNOWN, and isArtOrNot true.
        constructor() : this(null, Status.UNKNOWN, null, false, false, false, true)

        // Only rect, isTooCloseOrNot and isArtOrNot decide equality. status, scene, isForest and
        // isFloor are not compared.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Result

            if (isTooCloseOrNot != other.isTooCloseOrNot) return false
            if (isArtOrNot != other.isArtOrNot) return false

            if (rect != other.rect) return false

            return true
        }

        override fun hashCode(): Int {
            var result = rect?.hashCode() ?: 0
            result += (scene?.hashCode() ?: 0)
            result += status.hashCode()
            result += isTooCloseOrNot.hashCode()
            result += isArtOrNot.hashCode()
            return result
        }

        override fun toString(): String {
            return "Result(rect=$rect, status=$status, scene=$scene, isForest=$isForest, isFloor=$isFloor, isTooCloseOrNot=$isTooCloseOrNot, isArtOrNot=$isArtOrNot)"
        }
    }
}
