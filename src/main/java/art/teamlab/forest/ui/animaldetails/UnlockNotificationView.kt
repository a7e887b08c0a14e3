/*
 * A `ConstraintLayout` that inflates `view_unlock_notification` into itself on construction and
 * lets callers change its displayed text.
 */
package art.teamlab.forest.ui.animaldetails

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil

import art.teamlab.ginza456_and_teamlab.R

import app.databinding.BaseLottieBinding

class UnlockNotificationView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {

    val binding = DataBindingUtil.inflate<BaseLottieBinding>(
        LayoutInflater.from(context),
        R.layout.view_unlock_notification,
        this,
        true
    )!!

    /**
     * The binding is created when the view is constructed, so this can be called as soon as the
     * view exists.
     */
    fun setMessage(message: String) {
        binding.text.text = message
    }
}
