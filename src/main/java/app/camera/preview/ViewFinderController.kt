/*
 * Sets a TextureView's transform so the camera preview fills it without distortion and turns
 * against the display rotation. build() creates one controller per view and attaches layout,
 * attach-state and preview-output listeners to it. It registers the display listener right away
 * when the view is already attached. The display listener feeds each new rotation into
 * updateTransform together with the stored sizes. The controller remembers its last inputs and
 * skips work when nothing changed.
 */
package app.camera.preview

import android.content.Context
import android.graphics.Matrix
import android.hardware.display.DisplayManager
import android.util.Size
import android.view.Display
import android.view.Surface
import android.view.TextureView
import androidx.camera.core.Preview
import androidx.camera.core.PreviewConfig
import java.lang.ref.WeakReference

/**
 * Builds the preview use case for a [TextureView] viewfinder and keeps the viewfinder's transform
 * in step with the preview output, the view's layout and the display rotation.
 */
class ViewFinderController private constructor(viewFinder: TextureView) {
  /**
   * Held weakly so that listeners registered with the system display manager do not keep a
   * detached view alive.
   */
  private val viewFinderRef = WeakReference(viewFinder)
  /**
   * Falls back to the default display when the view is not yet attached and has no display.
   */
  private val viewFinderDisplay = viewFinder.display?.displayId ?: Display.DEFAULT_DISPLAY
  private var displayRotation: Int? = null

  val displayManager = viewFinder.context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager

  /** Rotation of the preview buffer relative to the display's natural orientation. */
  var previewRotation = 0

  var previewSize: Size? = null

  var viewSize: Size? = null

  val displayListener = object : DisplayManager.DisplayListener {
    override fun onDisplayAdded(displayId: Int) = Unit
    override fun onDisplayRemoved(displayId: Int) = Unit
    override fun onDisplayChanged(displayId: Int) {
      val view = viewFinderRef.get() ?: return
      if (displayId == viewFinderDisplay) {
        // Only the rotation is fresh here; the sizes are the last ones stored.
        updateTransform(view, getDisplayRotation(displayManager.getDisplay(displayId)), previewSize, viewSize)
      }
    }
  }

  /**
   * Stores the sizes and the display rotation, then scales the viewfinder so that the preview
   * keeps its aspect ratio while filling the view, and turns it against the display rotation.
   */
  fun updateTransform(view: TextureView, displayRotation: Int?, previewSize: Size?, viewSize: Size?) {
    // Inputs equal to the last call return at once. They are stored before the null checks, so a
    // later call can complete the set.
    if (displayRotation == this.displayRotation && previewSize == this.previewSize && viewSize == this.viewSize) return
    this.displayRotation = displayRotation
    this.previewSize = previewSize
    this.viewSize = viewSize
    if (displayRotation == null || previewSize == null || viewSize == null) return
    // Zero sizes would make the scale below infinite or NaN.
    if (viewSize.width == 0 || viewSize.height == 0 || previewSize.width == 0 || previewSize.height == 0) return

    // The buffer as the display shows it: turned by the preview rotation, then by the display.
    val turned = (previewRotation + displayRotation) % 180 != 0
    val shownWidth = if (turned) previewSize.height else previewSize.width
    val shownHeight = if (turned) previewSize.width else previewSize.height
    // Example: a 640x480 buffer with previewRotation 90 and display rotation 0 is shown as
    // 480x640. In a 1080x1920 view, scale is max(2.25, 3) = 3.
    val scale = maxOf(viewSize.width / shownWidth.toFloat(), viewSize.height / shownHeight.toFloat())
    val centerX = viewSize.width / 2f
    val centerY = viewSize.height / 2f

    val matrix = Matrix()
    // The view already stretches the buffer to its own size, and these factors undo that stretch.
    // Continuing the example: 480*3/1080 is about 1.33 wide and 640*3/1920 is 1 high, so the
    // preview overflows sideways and is cropped.
    matrix.setScale(shownWidth * scale / viewSize.width, shownHeight * scale / viewSize.height, centerX, centerY)
    // Counter-rotates by the display rotation about the view's centre.
    matrix.postRotate(-displayRotation.toFloat(), centerX, centerY)
    view.setTransform(matrix)
  }

  companion object {
    @JvmField
    val TAG: String = ViewFinderController::class.java.simpleName

    @JvmStatic
    fun getDisplayManager(controller: ViewFinderController): DisplayManager = controller.displayManager

    @JvmStatic
    fun updateTransform(controller: ViewFinderController, view: TextureView, displayRotation: Int?, previewSize: Size?, viewSize: Size?) =
      controller.updateTransform(view, displayRotation, previewSize, viewSize)

    /** Degrees of a display's rotation, or null without a display. */
    @JvmStatic
    fun getDisplayRotation(display: Display?): Int? = when (display?.rotation) {
      Surface.ROTATION_0 -> 0
      Surface.ROTATION_90 -> 90
      Surface.ROTATION_180 -> 180
      Surface.ROTATION_270 -> 270
      else -> null
    }

    /** The preview use case for [viewFinder], with its listeners on the view. */
    @JvmStatic
    fun build(config: PreviewConfig, viewFinder: TextureView): Preview {
      val controller = ViewFinderController(viewFinder)
      viewFinder.addOnLayoutChangeListener(ViewFinderLayoutListener(controller))
      viewFinder.addOnAttachStateChangeListener(AttachStateListener(controller))
      if (viewFinder.isAttachedToWindow) {
        controller.displayManager.registerDisplayListener(controller.displayListener, null)
      }
      return Preview(config).apply {
        // The output listener also gets a weak reference, so it does not hold the view either.
        setOnPreviewOutputUpdateListener(PreviewOutputListener(controller, WeakReference(viewFinder)))
      }
    }
  }
}
