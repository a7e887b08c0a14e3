/*
 * A compound sort control that shows the current sort option's icon and hands that option to a
 * callback when any of its inner views is tapped; the click wiring is set only once the view is
 * attached to a window.
 */
package art.teamlab.forest.ui.collection

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.taxonomy.SortOption
import app.databinding.SortButtonsBinding

class SortingButton(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {
    private val binding: SortButtonsBinding = SortButtonsBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The initializer writes the backing field without running the setter, so the NAME icon
     * appears only after the first assignment.
     */
    var sortingType: SortOption = SortOption.NAME
        set(value) {
            field = value
            binding.currentButton.setImageResource(value.iconRes)
        }

    /**
     * Defaults to a no-op, so taps before a listener is set do nothing.
     */
    var onClickListener: (SortOption) -> Unit = {}

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Reads sortingType at tap time, so later changes to the option are the ones reported.
        binding.clickTarget.setOnClickListener { onClickListener(sortingType) }
        // The other views forward their clicks to the click target
        binding.currentButton.setOnClickListener { binding.clickTarget.callOnClick() }
        binding.sortingButton.setOnClickListener { binding.clickTarget.callOnClick() }
    }
}
