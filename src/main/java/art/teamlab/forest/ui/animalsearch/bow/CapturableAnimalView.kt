/*
 * Inflates view_capturable_animal attached to this frame and keeps the binding public, so callers
 * set the animal's images through it; the view adds no drawing or touch handling.
 */
package art.teamlab.forest.ui.animalsearch.bow

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import app.databinding.BaseImageBinding
import art.teamlab.ginza456_and_teamlab.R

/**
 * The animal in the bow's sight. Its layout is a merge of three layers, so they become this
 * view's own children.
 */
class CapturableAnimalView @JvmOverloads constructor(
    context: Context,
	attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    /**
     * The non-null assertion turns a null result from DataBindingUtil into an exception at
     * construction.
     */
    val binding = DataBindingUtil.inflate<BaseImageBinding>(
        LayoutInflater.from(context),
        R.layout.view_capturable_animal,
        this,
        true
    )!!
}
