/*
 * Wraps a no-argument callback as an animator listener that runs it when the animation ends.
 */
package art.teamlab.forest.ui.animalsearch.capturedanimal

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class CallbackAnimatorListener(private val callback: () -> Unit): AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        callback()
    }

}
