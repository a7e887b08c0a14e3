package art.teamlab.forest.ui.animalsearch.bow

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * Marks the part of the camera picture the bow aims at.
 */
class FocusView @JvmOverloads constructor(
    context: Context,
	attrs: AttributeSet?
) : View(context, attrs, 0)
