/*
 * An animator listener that sets the given view's visibility to a stored value when the animation
 * ends, such as GONE after a fade-out.
 */
package art.teamlab.forest.ui.animalsearch.howtouse

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class HideOnEndListener(private val view: View, private val visibility: Int) :
    AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        view.visibility = visibility
    }
}
