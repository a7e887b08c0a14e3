/*
 * Shows a captured animal in a data-bound layout and runs the glow and fade-ins that reveal it.
 * playCaptureAnimation animates the reveal and leaves the animal not releasable.
 * showCapturedAnimal jumps straight to full alpha and makes it releasable. onReleased is handed to
 * the release gesture only when the view attaches to a window, so a value assigned after
 * attachment is not passed on.
 */
package art.teamlab.forest.ui.animalsearch.capturedanimal

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.DecelerateInterpolator

import androidx.constraintlayout.widget.ConstraintLayout

import art.teamlab.forest.model.AnimalModel
import art.teamlab.ginza456_and_teamlab.R

import app.databinding.CapturedAnimalBinding
import app.ui.bow.gesture.LuminescenceAlphaUpdater

class CapturedAnimalView @JvmOverloads constructor(
    context: Context,
	attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    var onReleased: () -> Unit = {}

    private val binding: CapturedAnimalBinding =
        CapturedAnimalBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * One flag drives both the layout's captured state and whether the release gesture accepts a
     * release.
     */
    private fun setReleasable(releasable: Boolean) {
        binding.captured = releasable
        binding.releaseGesture.releasable = releasable
    }

    fun bindAnimal(model: AnimalModel) {
        binding.animal = model
        binding.releaseGesture.imageUrl = model.imageURL
    }

    fun playCaptureAnimation(animal: AnimalModel, onAnimationEnd: () -> Unit) {
        with(binding.luminescenceView) {
            // The glow animates from 0 up to half of the screen width, which is also kept in
            // note.
            note = this@CapturedAnimalView.context.resources.displayMetrics.widthPixels.toFloat() / 2f
            // On a 1080-pixel-wide screen the animator runs from 0 to 540 over 1.2 s, and each
            // frame goes to LuminescenceAlphaUpdater.
            val animator = ValueAnimator.ofFloat(0f, note)
            animator.duration = 1_200
            animator.interpolator = DecelerateInterpolator()
            animator.addUpdateListener(LuminescenceAlphaUpdater(this))
            animator.start()
        }

        with(binding.releaseGesture) {
            alpha = 0f
            visibility = VISIBLE
            animate().alpha(1f).setDuration(2_000).setStartDelay(0L)
                .setListener(NoOpAnimatorListener())
        }

        with(binding.messages) {
            alpha = 0f
            visibility = VISIBLE
            // Only this 600 ms fade reports its end, so onAnimationEnd fires while the 2000 ms
            // gesture fade is still running.
            animate().alpha(1f).setDuration(600).setStartDelay(0L)
                .setListener(CallbackAnimatorListener(onAnimationEnd))
        }

        bindAnimal(animal)
        setReleasable(false)
    }

    fun showCapturedAnimal(animal: AnimalModel) {
        // Only alpha is set here, not visibility, unlike in playCaptureAnimation.
        binding.messages.alpha = 1f
        binding.releaseGesture.alpha = 1f
        bindAnimal(animal)
        setReleasable(true)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding.releaseGesture.setOnReleased(onReleased)
    }

}
