package app.di.factories

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.res.Resources
import android.view.animation.AccelerateDecelerateInterpolator
import art.teamlab.forest.ui.home.HomeFragment

class WaveAnimatorListener(private val fragment: HomeFragment) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animator: Animator) {
        val view = fragment.binding.wave
        // Both values are halved to give radii: start is half of 140 dp and the upper bound is
        // half of 200 dp, in pixels.
        val start = dpToPx(140).toFloat() / 2
        val max = dpToPx(200).toFloat() / 2
        // These are set before animating because WaveUpdateListener computes alpha from them.
        view.minRadius = start
        view.maxRadius = max
        // A new endless animator starts each time the watched animation ends, and it is not kept.
        ValueAnimator.ofFloat(start, max).apply {
            duration = 2000
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener(WaveUpdateListener(view))
            start()
        }
    }
}

private fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()
