/*
 * A container that inflates view_pull_arrow_animation into itself at construction and exposes the
 * binding. The bow's look and animation live in that layout, not in this class.
 */
package art.teamlab.forest.ui.animalsearch.bow

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil

import app.databinding.BowAnimationBindingBase
import art.teamlab.ginza456_and_teamlab.R

/**
 * The bow with the arrow to pull, shown while the user may shoot.
 */
class PullArrowAnimationView @JvmOverloads constructor(
    context: Context,
	attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    /**
     * A null binding fails here at construction rather than on first use.
     */
    val binding = DataBindingUtil.inflate<BowAnimationBindingBase>(
        LayoutInflater.from(context),
        R.layout.view_pull_arrow_animation,
        this,
        true
    )!!
}
