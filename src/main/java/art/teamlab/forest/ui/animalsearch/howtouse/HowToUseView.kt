/*
 * Wraps the how-to-use layout and relays between it and its host. Steps and capture state go in
 * through setters into the binding, and the navigator's next button comes back out through onNext.
 */
package art.teamlab.forest.ui.animalsearch.howtouse

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil

import app.animals.capture.CaptureState
import app.databinding.ViewHowToUseBinding
import app.ui.navigation.NavigationStep
import art.teamlab.ginza456_and_teamlab.R

/**
 * The how-to-use walk-through: the navigator, or the label while the user catches an animal.
 */
class HowToUseView @JvmOverloads constructor(
    context: Context,
	attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    val binding = DataBindingUtil.inflate<ViewHowToUseBinding>(
        LayoutInflater.from(context),
        R.layout.view_how_to_use,
        this,
        true
    )!!

    /** Told the step the user moves on to with the navigator's next button. */
    var onNext: (NavigationStep) -> Unit = {}

    init {
        // The lambda reads onNext each time it runs, so a host may assign onNext after
        // construction and still receive every step.
        binding.navigator.onNext = { onNext(it) }
    }

    /** Shows this step; the next button then leads to the one after it. */
    fun setStep(step: NavigationStep) {
        binding.setInstruction(step)
        // A step with no next leads to FINISH, so the last step's button still has somewhere to
        // go.
        binding.navigator.nextStep = step.next ?: NavigationStep.FINISH
    }

    fun setViewMode(state: CaptureState?) {
        binding.setCaptureState(state)
    }
}
