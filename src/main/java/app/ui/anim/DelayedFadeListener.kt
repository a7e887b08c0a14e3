/*
 * Chains a delayed fade-out onto the end of another animation. After waiting delayMillis, it makes
 * the text view opaque and visible and fades it to transparent over 600 ms. It then sets the view
 * to INVISIBLE and invokes the action.
 */
package app.ui.anim

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Handler
import android.view.View
import android.widget.TextView

/**
 * After the delay, shows the view again and fades it out; once hidden, runs the action.
 */
class DelayedFadeListener(
        private val view: TextView,
        private val delayMillis: Long,
        private val action: () -> Unit) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        // The no-argument Handler binds to the Looper of the thread calling onAnimationEnd.
        Handler().postDelayed(object : Runnable {
            override fun run() {
                // The reset is needed because a finished fade leaves alpha at zero.
                view.alpha = 1f
                view.visibility = View.VISIBLE
                view.animate()
                        .alpha(0f)
                        .setDuration(600)
                        .setStartDelay(0)
                        .setListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                view.visibility = View.INVISIBLE
                                action()
                            }
                        })
            }
        }, delayMillis)
    }
}
