/*
 * A plain view that holds one value, note, for the capture animation to read; it has no drawing
 * code of its own.
 */
package art.teamlab.forest.ui.animalsearch.bow

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The glow behind a caught animal. note is the full extent the capture animation grows it to.
 */
class LuminescenceView @JvmOverloads constructor(
    context: Context,
	attrs: AttributeSet?
) : View(context, attrs, 0) {

    var note: Float = 0f
}
