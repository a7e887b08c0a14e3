package app.camera.preview

import android.util.Log
import android.util.Size
import android.view.TextureView
import android.view.View

/**
 * Listener that updates the transform of the [TextureView] used as the viewfinder
 * whenever its layout changes.
 *
 * @param controller controller whose viewfinder transform is updated
 */
class ViewFinderLayoutListener(
  @JvmField val controller: ViewFinderController
) : View.OnLayoutChangeListener {
  override fun onLayoutChange(
    view: View,
    left: Int, top: Int, right: Int, bottom: Int,
    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
  ) {
    // Throws ClassCastException if this listener is attached to a view that is not a TextureView.
    val viewFinder = view as TextureView
    // Size is taken from the new bounds only, e.g. left 0, right 1080, top 0, bottom 1920 gives
    // 1080x1920.
    val newSize = Size(right - left, bottom - top)

    Log.d(ViewFinderController.TAG, "View finder layout changed. Size: $newSize")
    // Combines the stored preview size with the fresh view size.
    ViewFinderController.updateTransform(
      controller,
      viewFinder,
      ViewFinderController.getDisplayRotation(viewFinder.display),
      controller.previewSize,
      newSize
    )
  }
}
