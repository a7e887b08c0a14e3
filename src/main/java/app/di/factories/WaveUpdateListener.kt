/*
 * On each animation frame, sets the wave's radius and fades its paint as the radius grows, so at
 * the midpoint the alpha is 127.
 */
package app.di.factories

import android.animation.ValueAnimator
import art.teamlab.forest.ui.home.WaveView

class WaveUpdateListener(private val view: WaveView) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        val value = animator.animatedValue as Float
        view.radius = value
        val fraction = (value - view.minRadius) / (view.maxRadius - view.minRadius)
        view.paint.alpha = ((1.0f - fraction) * 255).toInt()
        view.invalidate()
    }
}
