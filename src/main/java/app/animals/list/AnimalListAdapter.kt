package app.animals.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.animals.databinding.ViewHolderCollectionItemBinding
import art.teamlab.forest.model.AnimalModel
import art.teamlab.ginza456_and_teamlab.R
import m.x.b.q_2
import m.x.b.v_2

class AnimalListAdapter(
    val onItemClick: (AnimalModel) -> Unit,
    val onListChanged: () -> Unit
) : v_2<AnimalModel, RecyclerView.b0>(diffCallback) {
    companion object {
        val diffCallback = object : q_2.d_2<AnimalModel>() {
            // Compares whole models, so any field change makes these differ.
            override fun a(oldItem: AnimalModel, newItem: AnimalModel) = oldItem == newItem

            // Matches on id alone, so models that differ only in other fields still match here.
            override fun b(oldItem: AnimalModel, newItem: AnimalModel) = oldItem.id == newItem.id
        }
    }

    override fun d(holder: RecyclerView.b0, position: Int) {
        // The cast holds only while the creating override below returns ViewHolder.
        val viewHolder = holder as ViewHolder
        val animal = c_4.f[position]
        viewHolder.binding.model = animal
        // A fresh listener on every bind, so a recycled row never reports the animal it showed
        // before.
        viewHolder.a_4.setOnClickListener(AnimalClickListener(viewHolder, animal))
    }

    override fun g(previousList: List<AnimalModel>, currentList: List<AnimalModel>) {
        // Both lists are ignored; only onListChanged is told.
        onListChanged()
    }

    override fun e(parent: ViewGroup, viewType: Int): RecyclerView.b0 = ViewHolder(parent)

    /**
     * Inner, so each holder can reach its own adapter's callbacks.
     */
    inner class ViewHolder private constructor(val binding: ViewHolderCollectionItemBinding) : RecyclerView.b0(binding.f_3) {
        constructor(parent: ViewGroup) : this(
            ViewDataBinding.g(LayoutInflater.from(parent.context), R.layout.view_holder_collection_item, parent, false, null) as ViewHolderCollectionItemBinding
        )

        val adapter: AnimalListAdapter
            get() = this@AnimalListAdapter
    }
}
