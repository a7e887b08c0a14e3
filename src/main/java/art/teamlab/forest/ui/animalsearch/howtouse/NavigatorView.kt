/*
 * A navigation panel whose next button passes the stored nextStep to onNext. For some steps it
 * also fades itself out. The click listener is installed when the view attaches to a window.
 * nextStep is lateinit, so it must be set before the button is clicked, or reading it throws.
 */
package art.teamlab.forest.ui.animalsearch.howtouse

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent

import androidx.constraintlayout.widget.ConstraintLayout

import app.databinding.ViewNavigatorBinding
import app.ui.navigation.NavigationStep

class NavigatorView @JvmOverloads constructor(
    context: Context,
	attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    var onNext: (NavigationStep) -> Unit
    lateinit var nextStep: NavigationStep

    private val binding: ViewNavigatorBinding =
        ViewNavigatorBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        onNext = {}
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding.nextButton.setOnClickListener {
            // For these two steps the panel fades from 1 to 0 over 600 ms and then becomes GONE.
            // onNext is still called at once, not after the fade.
            if (nextStep == NavigationStep.INSTRUCTION_CAPTURE_WALL_ANIMAL || nextStep == NavigationStep.FINISH) {
                with(this@NavigatorView) {
                    alpha = 1f
                    visibility = VISIBLE
                    animate().alpha(0f).setDuration(600).setStartDelay(0L)
                    .setListener(HideOnEndListener(this, GONE))
                }
            }
            onNext(nextStep)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Returning true consumes every touch that reaches this view, so it does not pass on to
        // views behind it.
        return true
    };

}
