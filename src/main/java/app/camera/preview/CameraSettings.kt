/*
 * Holds the lens and aspect ratio used when binding, defaulting to the back lens and 4:3.
 */
package app.camera.preview

import androidx.camera.core.AspectRatio
import androidx.camera.core.CameraX

data class CameraSettings(
    val lensFacing: CameraX.LensFacing = CameraX.LensFacing.BACK,
    val aspectRatio: AspectRatio = AspectRatio.RATIO_4_3
)
