/*
 * Listener attached to a ValueAnimator that drives the glow's alpha.
 */
package app.ui.bow.gesture

import android.animation.ValueAnimator
import art.teamlab.forest.ui.animalsearch.bow.LuminescenceView

/**
 * Fades the glow in as the capture animation's value grows from 0 to the view's note.
 */
class LuminescenceAlphaUpdater(private val view: LuminescenceView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // A note of 0 or less keeps alpha at 1; otherwise an animated value of 0.3 against a note
        // of 0.6 gives 0.5. The animated values must be Floats for the cast.
        view.alpha = if (view.note > 0f) (animation.animatedValue as Float) / view.note else 1f
    }
}
