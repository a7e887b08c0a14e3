/*
 * RecyclerView adapter for AnimalModel rows, with changes between lists worked out by DiffUtil.
 * Each bind puts the model on a data-binding row and attaches a listener that reaches the
 * adapter's onItemClick through the ViewHolder. Each time a submitted list is committed,
 * onListChanged runs.
 */
package app.animals.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AnimalInfoBinding
import art.teamlab.forest.model.AnimalModel
import art.teamlab.ginza456_and_teamlab.R

class AnimalListAdapter(
    val onItemClick: (AnimalModel) -> Unit,
    val onListChanged: () -> Unit
) : ListAdapter<AnimalModel, RecyclerView.ViewHolder>(diffCallback) {
    companion object {
        /**
         * Rows count as the same item when their ids match, and contents compare with
         * AnimalModel's equals, so a changed field under the same id rebinds that row in place
         * instead of removing and inserting it.
         */
        val diffCallback = object : DiffUtil.ItemCallback<AnimalModel>() {
            override fun areContentsTheSame(oldItem: AnimalModel, newItem: AnimalModel) = oldItem == newItem

            override fun areItemsTheSame(oldItem: AnimalModel, newItem: AnimalModel) = oldItem.id == newItem.id
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ViewHolder
        val animal = getItem(position)
        viewHolder.binding.model = animal
        // A new listener on every bind, because holders are recycled and must not keep the
        // previous animal.
        viewHolder.itemView.setOnClickListener(AnimalClickListener(viewHolder, animal))
    }

    override fun onCurrentListChanged(previousList: List<AnimalModel>, currentList: List<AnimalModel>) {
        onListChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = ViewHolder(parent)

    inner class ViewHolder private constructor(val binding: AnimalInfoBinding) : RecyclerView.ViewHolder(binding.root) {
        constructor(parent: ViewGroup) : this(
            DataBindingUtil.inflate<AnimalInfoBinding>(LayoutInflater.from(parent.context), R.layout.view_holder_collection_item, parent, false)
        )

        val adapter: AnimalListAdapter
            get() = this@AnimalListAdapter
    }
}
