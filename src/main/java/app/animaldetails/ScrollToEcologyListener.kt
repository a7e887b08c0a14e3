/*
 * Once layout has run, smoothly scrolls the details fragment's scroll view to the ecology header's
 * top, then removes itself so it fires only once.
 */
package app.animaldetails

import android.view.View
import android.view.ViewTreeObserver
import art.teamlab.forest.ui.animaldetails.AnimalDetailsFragment

class ScrollToEcologyListener(
  private val view: View,
  private val observer: ViewTreeObserver,
  private val fragment: AnimalDetailsFragment
) : ViewTreeObserver.OnGlobalLayoutListener {

  override fun onGlobalLayout() {
    val scrollView = fragment.binding.scrollView
    val top = fragment.binding.headerEcology.top
    scrollView.smoothScrollTo(0, top)
    // If the stored observer is no longer alive, the view's current observer removes the listener
    // instead.
    if (observer.isAlive) {
      observer.removeOnGlobalLayoutListener(this)
    } else {
      view.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
  }
}
