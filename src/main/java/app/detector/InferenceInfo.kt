/*
 * Bundles one inference's input bitmap, source resolution, timing and raw output buffers.
 */
package app.detector

import android.graphics.Bitmap
import android.util.Size
import java.nio.ByteBuffer

data class InferenceInfo (
        val inputBitmap: Bitmap,
        val originalResolution: Size,
        val inferenceTimeMs: Long,
        val outputs: Map<Int, ByteBuffer>
)
