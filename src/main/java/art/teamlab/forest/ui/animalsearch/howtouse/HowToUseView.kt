package art.teamlab.forest.ui.animalsearch.howtouse

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil

import app.animals.capture.CaptureState
import app.databinding.NavigatorBindingBase
import art.teamlab.ginza456_and_teamlab.R

/**
 * The how-to-use walk-through: the navigator, or the label while the user catches an animal.
 */
class HowToUseView @JvmOverloads constructor(
    context: Context,
	attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    val binding = DataBindingUtil.inflate<NavigatorBindingBase>(
        LayoutInflater.from(context),
        R.layout.view_how_to_use,
        this,
        true
    )!!

    fun setViewMode(state: CaptureState?) {
        binding.setCaptureState(state)
    }
}
