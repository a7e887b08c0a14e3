package app.camera.preview

import android.util.Log
import android.view.TextureView
import android.view.ViewGroup
import java.lang.ref.WeakReference
import m.e.b.u1

/**
 * Listener that reattaches the viewfinder and updates its transform when the preview output changes
 *
 * @param controller controller whose viewfinder transform is updated
 * @param viewFinderRef reference to the view showing the viewfinder
 */
class PreviewOutputListener(
  @JvmField val controller: ViewFinderController,
  @JvmField val viewFinderRef: WeakReference<TextureView>
) : u1.d_2 {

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
    @JvmField val output : u1.e
  ) : Runnable {
    override fun run() {
      // Re-adding at index 0 places the viewfinder first among its siblings.
      group.removeView(view)
      group.addView(view, 0)
      // The texture is assigned only after the view is back in its parent.
      view.surfaceTexture = output.b()
    }
  }

  override fun a(output: u1.e) {
    // The view is held weakly; once it is collected, output changes are ignored.
    viewFinderRef.get()?.also { view ->
      Log.d(
        ViewFinderController.TAG, "Preview output changed. " + "Size: ${output.c()}. Rotation: ${output.a()}"
      )
      // The parent must be a ViewGroup; a null or other parent makes this cast throw. The reattach
      // runs later through post.
      view.parent.apply {
        (this as ViewGroup).post(
          SurfaceReattachTask(this, view, output)
        )
      }

      controller.previewRotation = output.a()

      // Runs before the posted reattach, using the new output size and the last stored view size.
      ViewFinderController.updateTransform(
        controller,
        view,
        ViewFinderController.getDisplayRotation(view.display),
        output.c(),
        controller.viewSize
      )
    }
  }
}
