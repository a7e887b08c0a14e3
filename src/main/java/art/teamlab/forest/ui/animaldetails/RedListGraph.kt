/*
 * A `ConstraintLayout` that inflates `view_red_list_graph` into itself on construction and exposes
 * the resulting binding.
 */
package art.teamlab.forest.ui.animaldetails

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil

import art.teamlab.ginza456_and_teamlab.R

import app.databinding.ItemDetailBinding

class RedListGraph(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {
    /**
     * Passing true attaches the inflated views as children of this layout. The `!!` throws if no
     * binding comes back.
     */
    val binding = DataBindingUtil.inflate<ItemDetailBinding>(
        LayoutInflater.from(context),
        R.layout.view_red_list_graph,
        this,
        true
    )!!
}
