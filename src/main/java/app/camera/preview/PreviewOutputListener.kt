package app.camera.preview

import android.util.Log
import android.view.TextureView
import android.view.ViewGroup
import java.lang.ref.WeakReference
import androidx.camera.core.Preview

/**
 * Listener that reattaches the viewfinder and updates its transform when the preview output changes
 *
 * @param controller controller whose viewfinder transform is updated
 * @param viewFinderRef reference to the view showing the viewfinder
 */
class PreviewOutputListener(
  @JvmField val controller: ViewFinderController,
  @JvmField val viewFinderRef: WeakReference<TextureView>
) : Preview.OnPreviewOutputUpdateListener {

  /**
   * Removes the viewfinder from its parent, adds it back at index 0 and hands it the
   * surface texture of the preview output.
   * @param group parent of the viewfinder
   * @param view viewfinder view that needs to be reattached
   * @param output output information about the preview
   */
  class SurfaceReattachTask(
    @JvmField val group: ViewGroup,
    @JvmField val view : TextureView,
    @JvmField val output : Preview.PreviewOutput
  ) : Runnable {
    override fun run() {
      // Re-adding at index 0 places the viewfinder first among its siblings.
      group.removeView(view)
      group.addView(view, 0)
      // The texture is assigned only after the view is back in its parent.
      view.surfaceTexture = output.surfaceTexture
    }
  }

  override fun onUpdated(output: Preview.PreviewOutput) {
    // The view is held weakly; once it is collected, output changes are ignored.
    viewFinderRef.get()?.also { view ->
      Log.d(
        ViewFinderController.TAG, "Preview output changed. " + "Size: ${output.textureSize}. Rotation: ${output.rotationDegrees}"
      )
      // The parent must be a ViewGroup; a null or other parent makes this cast throw. The reattach
      // runs later through post.
      view.parent.apply {
        (this as ViewGroup).post(
          SurfaceReattachTask(this, view, output)
        )
      }

      controller.previewRotation = output.rotationDegrees

      // Runs before the posted reattach, using the new output size and the last stored view size.
      ViewFinderController.updateTransform(
        controller,
        view,
        ViewFinderController.getDisplayRotation(view.display),
        output.textureSize,
        controller.viewSize
      )
    }
  }
}
