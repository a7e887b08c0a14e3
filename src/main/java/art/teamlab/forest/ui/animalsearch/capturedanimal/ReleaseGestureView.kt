/*
 * Shows one image, loaded whenever imageUrl is assigned, and watches touches for an upward flick
 * that ends in onReleased. Only the down and up positions matter, and moves in between are
 * ignored. releasable is read at the moment of lift, so it can change during a gesture.
 */
package art.teamlab.forest.ui.animalsearch.capturedanimal

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import app.databinding.ImageOnlyBinding
import app.extensions.setImageUrl
import art.teamlab.ginza456_and_teamlab.R

/**
 * The caught animal's image; while releasable, flicking it upwards releases the animal.
 */
class ReleaseGestureView @JvmOverloads constructor(
    context: Context,
	attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    val binding = DataBindingUtil.inflate<ImageOnlyBinding>(
        LayoutInflater.from(context),
        R.layout.view_release_gesture,
        this,
        true
    )!!

    /**
     * While false, no gesture releases the animal, but the view still takes every touch.
     */
    var releasable: Boolean = false

    /**
     * Only assignments reach the image view; the initial empty string is stored without calling
     * this setter.
     */
    var imageUrl: String = ""
        set(value) {
            field = value
            binding.imageView.setImageUrl(value)
        }

    private var onReleased: () -> Unit = {}

    private var downY = 0f

    fun setOnReleased(listener: () -> Unit) {
        onReleased = listener
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> downY = event.y
            MotionEvent.ACTION_UP ->
                // An upward move longer than the touch slop counts as the release flick.
                if (releasable && downY - event.y > ViewConfiguration.get(context).scaledTouchSlop) {
                    // For example, with a slop of 24 px, lifting 30 px above the down point
                    // releases the animal, while a 20 px lift or any downward move does not.
                    onReleased()
                }
        }
        // Returning true for ACTION_DOWN is what brings the matching ACTION_UP to this view.
        return true
    }
}
