package art.teamlab.forest.ui.animalsearch.bow

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil

import app.animals.capture.CaptureState
import app.databinding.BowScreenBinding
import art.teamlab.ginza456_and_teamlab.R

/**
 * The bow screen: focus frame, pull-arrow animation, capturable animal and instructions.
 */
class BowOperationView @JvmOverloads constructor(
    context: Context,
	attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    val binding = DataBindingUtil.inflate<BowScreenBinding>(
        LayoutInflater.from(context),
        R.layout.view_bow_operation,
        this,
        true
    )!!

    /** The bow and its instructions show only once the detector has found the artwork wall. */
    fun setWallFound(found: Boolean) {
        val visibility = if (found) VISIBLE else INVISIBLE
        binding.pullArrowView.visibility = visibility
        binding.instructionView.visibility = visibility
    }

    fun setViewMode(state: CaptureState?) {
        binding.setState(state)
    }
}
