/*
 * Registers the controller's display listener with the display manager while the view is attached
 * to a window, and unregisters it on detach.
 */
package app.camera.preview

import android.view.View

/**
 * Listener for attach events in order to manage the [DisplayListener]
 */
class AttachStateListener(
  @JvmField val controller: ViewFinderController
) : View.OnAttachStateChangeListener {
  override fun onViewAttachedToWindow(v: View) {
    // A null handler delivers callbacks on the calling thread's looper.
    ViewFinderController.getDisplayManager(controller).registerDisplayListener(controller.displayListener, null)
  }

  override fun onViewDetachedFromWindow(v: View) {
    ViewFinderController.getDisplayManager(controller).unregisterDisplayListener(controller.displayListener)
  }
}
