/*
 * A layout-backed view that inflates view_bow_instruction into itself at construction and passes
 * each capture state on to that layout's binding; the binding expressions decide which texts
 * appear.
 */
package art.teamlab.forest.ui.animalsearch.bow

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil

import app.animals.capture.CaptureState
import app.databinding.AnimalStatusBinding
import art.teamlab.ginza456_and_teamlab.R

/**
 * The instruction and shot result texts over the bow; they follow the capture state.
 */
class BowInstructionView @JvmOverloads constructor(
    context: Context,
	attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    val binding = DataBindingUtil.inflate<AnimalStatusBinding>(
        LayoutInflater.from(context),
        R.layout.view_bow_instruction,
        this,
        true
    )!!

    /**
     * A null state is handed to the binding unchanged, so what shows for null is decided by the
     * layout's expressions.
     */
    fun setViewMode(state: CaptureState?) {
        binding.setState(state)
    }
}
