package app.camera.preview

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy

/**
 * Base analyzer that hands a frame to [analyze] only while no other analysis is in progress.
 */
abstract class BaseImageAnalyzer : ImageAnalysis.Analyzer {
    @JvmField
    var isAnalyzing = false
    @JvmField
    var resetRunnable: Runnable? = null

    @JvmField
    var targetRotation = 90f

    companion object {
        private val TAG = BaseImageAnalyzer::class.java.simpleName
    }

    override fun analyze(image: ImageProxy, rotationDegrees: Int) {
        // Frames that arrive during an active analysis are dropped, not queued.
        if (isAnalyzing) return

        isAnalyzing = true

        // Nothing in this class runs this; until someone does, isAnalyzing stays true and every
        // later frame is dropped.
        resetRunnable = object : Runnable {
            override fun run() {
                isAnalyzing = false
            }
        }

        analyzeImage(image, rotationDegrees)
    }

    /**
     * Called with each frame that is accepted for analysis.
     */
    abstract fun analyzeImage(image: ImageProxy, rotationDegrees: Int)
}
