/*
 * Describes the art model: the forest image's scene layout, input and output tensor shapes,
 * normalization constants and the model asset name. ModelLoader uses these values to build buffers
 * and the interpreter, and the judge uses them to map boxes into forest coordinates.
 */
package app.detector

import app.inference.ModelParams
import app.inference.preprocess.PreprocessType

/**
 * Scene layout check: scene 4 starts at 9012 with width 2573 and ends at 11585 = 2208*5+545, where
 * scene 5 begins. Scene 8 ends at 18209+2208 = 20417, which equals forestLength.
 */
data class ArtModelParams (
        // 下地がある画像の解像度
        var globalHeight: Int = 1080,
        // 下地がある画像のシーン座標
        val sceneLeft: List<Int> = listOf(
                0,
                2253,
                2253 * 2,
                2253 * 3,
                2253 * 4,
                2208 * 5 + 545,
                2208 * 6 + 545,
                2208 * 7 + 545,
                2208 * 8 + 545
        ),
        val sceneWidth: List<Int> = listOf(2253, 2253, 2253, 2253, 2573, 2208, 2208, 2208, 2208),
        var sceneNum: Int = sceneWidth.size,
        var isBottomLeftOrigin: Boolean = true,
        val forestLength: Int = 20417,
        // 画像取得開始から推論開始までの間隔制限
        val maxFPS: Float = 5f
) : ModelParams {
    private var inputWidth: Int = 240
    private var inputHeight: Int = 240
    val backend: String = "pytorch"
    val batchSize: Int = 1
    private val channels = 3
    override var mean: FloatArray = FloatArray(3) { 0f }
    override var std: FloatArray = FloatArray(3) { 255f }
    /**
     * With the defaults, this is 1*240*240*3*4 = 691200 bytes.
     */
    val bufferSize: Int get() = batchSize * inputWidth * inputHeight * channels * (Float.SIZE_BITS / 8)
    override val isQuantized: Boolean get() = false
    var modelName: String? = "20210325"
    val modelFileName: String get() = "$modelName.tflite"
    val inputNames = listOf("cx", "cy", "w", "h")
    var inputShapes: List<IntArray> = listOf(intArrayOf(batchSize, inputWidth, inputHeight, channels))
    /**
     * These shapes are fixed at construction from sceneNum. Changing sceneNum later does not
     * resize them. With the defaults they are [1,4], [1,9] and [1,3].
     */
    var outputShapes: List<IntArray> = listOf(
            intArrayOf(batchSize, inputNames.size),
            intArrayOf(batchSize, sceneNum),
            intArrayOf(batchSize, 3)
    )
    var outputTypes = listOf(PreprocessType.ORIGINAL_RGB)
    val schemaVersion = 1
    val normalize = true

    init {
        // backend is always "pytorch" here, so the per-channel mean and std are always replaced by
        // values scaled into the 0–255 pixel range.
        if(backend == "pytorch") {
            mean = floatArrayOf(0.485f*255, 0.456f*255, 0.406f*255)
            std  = floatArrayOf(0.229f*255, 0.224f*255, 0.225f*255)
        }
    }
}
