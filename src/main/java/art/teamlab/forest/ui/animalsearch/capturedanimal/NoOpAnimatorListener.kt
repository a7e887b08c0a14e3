/*
 * An animator listener that does nothing on end, for calls that require a listener.
 */
package art.teamlab.forest.ui.animalsearch.capturedanimal

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class NoOpAnimatorListener : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        // No-op
    }

}
