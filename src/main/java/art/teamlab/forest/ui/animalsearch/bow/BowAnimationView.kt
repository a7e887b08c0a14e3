/*
 * A Lottie animation view that adds no behaviour, built from a context and attributes with default
 * style 0.
 */
package art.teamlab.forest.ui.animalsearch.bow

import android.content.Context
import android.util.AttributeSet

import com.airbnb.lottie.LottieAnimationView

class BowAnimationView @JvmOverloads constructor(
    context: Context,
	attrs: AttributeSet?
) : LottieAnimationView(context, attrs, 0)
