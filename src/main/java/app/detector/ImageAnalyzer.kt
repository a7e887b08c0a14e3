/*
 * Handles one camera frame per call. It returns early while ModelLoader has no interpreter or
 * output buffers, and while frames arrive faster than maxFPS allows. The single direct input
 * buffer is refilled for each accepted frame. The output buffers belong to ModelLoader, so what
 * the listener receives is overwritten by the next inference. The finally block closes every frame
 * and runs resetRunnable on all paths, including early returns and exceptions.
 */
package app.detector

import android.graphics.Bitmap
import android.os.SystemClock
import android.util.Log
import android.util.Size
import androidx.camera.core.ImageProxy
import app.camera.preview.BaseImageAnalyzer
import app.inference.ModelLoader
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Runs the art model on camera frames: each accepted frame is turned upright by targetRotation,
 * scaled to the model's input size, normalised with the params' mean and std, run through the
 * interpreter that ModelLoader loaded, judged by [ArtModelManager] and handed to [listener].
 */
class ImageAnalyzer @JvmOverloads constructor(
        private val artModelParams: ArtModelParams,
        analyzerSettings: AnalyzerSettings = AnalyzerSettings(),
        var listener: (ArtModelManager.Result, InferenceInfo) -> Unit = IgnoreResult,
        private val logResults: Boolean = false
) : BaseImageAnalyzer() {
    private val artModelManager = ArtModelManager(artModelParams, analyzerSettings)
    /**
     * Allocated once and reused for every frame, so bufferSize must cover three floats per model
     * pixel. For example, a 224 x 224 input needs 224*224*3*4 = 602,112 bytes, or putFloat
     * overflows.
     */
    private val inputBuffer: ByteBuffer =
            ByteBuffer.allocateDirect(artModelParams.bufferSize).order(ByteOrder.nativeOrder())
    /**
     * -1 means no frame has been analysed yet, so the first frame is never throttled.
     */
    private var lastStartMs = -1L

    override fun analyzeImage(image: ImageProxy, rotationDegrees: Int) {
        try {
            val predictor = ModelLoader.predictor ?: return
            val outputs = ModelLoader.outputBuffers ?: return
            // Frames that come sooner than 1 / maxFPS after the last analysed one are skipped.
            val now = SystemClock.elapsedRealtime()
            // With maxFPS 5 the gap is 200 ms: a frame arriving 150 ms after the last accepted one
            // returns here, and lastStartMs moves only for accepted frames.
            if (lastStartMs >= 0 && now - lastStartMs < 1000f / artModelParams.maxFPS) return
            lastStartMs = now

            val shape = artModelParams.inputShapes[0]
            val width = shape[1]
            val height = shape[2]
            val pixels = uprightPixels(image, width, height)
            inputBuffer.rewind()
            for (color in pixels) {
                // Channels are written in R, G, B order. With a mean of 127.5 and a std of 127.5,
                // a channel byte of 255 becomes 1.0 and a byte of 0 becomes -1.0.
                inputBuffer.putFloat(((color shr 16 and 0xff) - artModelParams.mean[0]) / artModelParams.std[0])
                inputBuffer.putFloat(((color shr 8 and 0xff) - artModelParams.mean[1]) / artModelParams.std[1])
                inputBuffer.putFloat(((color and 0xff) - artModelParams.mean[2]) / artModelParams.std[2])
            }
            inputBuffer.rewind()
            outputs.values.forEach { it.rewind() }

            val start = SystemClock.elapsedRealtime()
            predictor.runForMultipleInputsOutputs(arrayOf(inputBuffer), outputs)
            val inferenceTimeMs = SystemClock.elapsedRealtime() - start

            val result = artModelManager.judge(outputs)
            if (logResults) Log.d(TAG, "$result in $inferenceTimeMs ms")
            listener(result, InferenceInfo(
                    Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888),
                    Size(image.width, image.height), inferenceTimeMs, outputs))
        } finally {
            image.close()
            resetRunnable?.run()
        }
    }

    /**
     * ARGB pixels of the YUV_420_888 frame turned clockwise by targetRotation and scaled (nearest
     * sample) to width x height.
     */
    private fun uprightPixels(image: ImageProxy, width: Int, height: Int): IntArray {
        val (yPlane, uPlane, vPlane) = image.planes
        val frameWidth = image.width
        val frameHeight = image.height
        // Normalised to 0..359, so -90 becomes 270; any value other than 90, 180 or 270 falls to
        // the unrotated branch.
        val degrees = (targetRotation.toInt() % 360 + 360) % 360
        val uprightWidth = if (degrees % 180 == 0) frameWidth else frameHeight
        val uprightHeight = if (degrees % 180 == 0) frameHeight else frameWidth
        val y = yPlane.buffer
        val u = uPlane.buffer
        val v = vPlane.buffer
        return IntArray(width * height) { i ->
            val ux = (i % width) * uprightWidth / width
            // Nearest-sample scaling by integer division: with width 224 and uprightWidth 480,
            // output column 223 samples upright x 477.
            val uy = (i / width) * uprightHeight / height
            val sx: Int
            val sy: Int
            when (degrees) {
                // A clockwise quarter turn: upright (0, 0) reads the frame's bottom-left pixel (0,
                // frameHeight - 1).
                90 -> { sx = uy; sy = frameHeight - 1 - ux }
                180 -> { sx = frameWidth - 1 - ux; sy = frameHeight - 1 - uy }
                270 -> { sx = frameWidth - 1 - uy; sy = ux }
                else -> { sx = ux; sy = uy }
            }
            val luma = (y.get(sy * yPlane.rowStride + sx * yPlane.pixelStride).toInt() and 0xff).toFloat()
            // The chroma planes have half resolution in both directions, hence the halved
            // coordinates. Subtracting 128 centres Cb and Cr on zero.
            val cb = (u.get(sy / 2 * uPlane.rowStride + sx / 2 * uPlane.pixelStride).toInt() and 0xff) - 128f
            val cr = (v.get(sy / 2 * vPlane.rowStride + sx / 2 * vPlane.pixelStride).toInt() and 0xff) - 128f
            // Full-range BT.601 YCbCr-to-RGB conversion, clamped to 0..255; when Cb and Cr are
            // both 0, each channel equals the luma.
            val r = (luma + 1.402f * cr).toInt().coerceIn(0, 255)
            val g = (luma - 0.344136f * cb - 0.714136f * cr).toInt().coerceIn(0, 255)
            val b = (luma + 1.772f * cb).toInt().coerceIn(0, 255)
            (0xff shl 24) or (r shl 16) or (g shl 8) or b
        }
    }

    companion object {
        private val TAG = ImageAnalyzer::class.java.simpleName
    }
}
