/*
 * A constraint layout that inflates the icon-and-text layout into itself and adds no behaviour.
 */
package art.teamlab.forest.ui.animalsearch.complete

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import app.databinding.IconTextBinding

class CompleteNotificationView @JvmOverloads constructor(
    context: Context,
	attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    /**
     * attachToRoot is true, so the inflated views become children of this view during
     * construction.
     */
    private val binding: IconTextBinding =
        IconTextBinding.inflate(LayoutInflater.from(context), this, true)

}
