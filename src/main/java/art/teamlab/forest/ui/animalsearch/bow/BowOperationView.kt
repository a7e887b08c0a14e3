/*
 * Hosts the bow screen layout and turns a vertical drag into a pull amount, reported through
 * onProgress, with onShoot fired on a strong enough release. The touch handler keeps the down
 * position and the last pull between events, so each gesture is measured from its own ACTION_DOWN.
 * Capture state and wall visibility are pushed in from outside and applied to the inflated
 * binding.
 */
package art.teamlab.forest.ui.animalsearch.bow

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent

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

    /** How far the bow is pulled, 0 to 1, while the user drags it down; 0 again when let go. */
    var onProgress: (Float) -> Unit = {}

    /** Called when the bow is let go after a pull of at least SHOOT_PROGRESS. */
    var onShoot: () -> Unit = {}

    /**
     * Y of the last ACTION_DOWN, in view pixels; every move is measured from here.
     */
    private var downY = 0f

    private var progress = 0f

    /**
     * The bow is pulled by dragging downwards: a drag of PULL_DP (in dp) is a full pull.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> downY = event.y
            MotionEvent.ACTION_MOVE -> {
                // PULL_DP times density converts dp to pixels. At density 2.0 a full pull is 320
                // px, so a 256 px drag gives 0.8. An upward drag goes negative and clamps to 0.
                progress = ((event.y - downY) / (PULL_DP * resources.displayMetrics.density)).coerceIn(0f, 1f)
                onProgress(progress)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Only a lift can shoot, so a cancel resets the pull even at full progress. The
                // reset and onProgress(0f) run before onShoot, so listeners see the bow released
                // first.
                val shot = event.actionMasked == MotionEvent.ACTION_UP && progress >= SHOOT_PROGRESS
                progress = 0f
                onProgress(0f)
                if (shot) onShoot()
            }
        }
        // Consuming every event, ACTION_DOWN included, keeps the rest of the gesture coming to
        // this view.
        return true
    }

    companion object {
        const val PULL_DP = 160f
        const val SHOOT_PROGRESS = 0.8f
    }

    /** The bow and its instructions show only once the detector has found the artwork wall. */
    fun setWallFound(found: Boolean) {
        // INVISIBLE keeps the views' space in the layout, so nothing around them shifts when the
        // wall is found or lost.
        val visibility = if (found) VISIBLE else INVISIBLE
        binding.pullArrowView.visibility = visibility
        binding.instructionView.visibility = visibility
    }

    fun setViewMode(state: CaptureState?) {
        binding.setState(state)
    }
}
