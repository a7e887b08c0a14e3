package app.di.providers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BaseAnimalSearchBinding
import app.databinding.ViewTutorialConceptBinding
import art.teamlab.ginza456_and_teamlab.R

class TutorialAdapter : ListAdapter<TutorialPage, RecyclerView.ViewHolder>(diffCallback) {

  companion object {
    val diffCallback: DiffUtil.ItemCallback<TutorialPage> = object : DiffUtil.ItemCallback<TutorialPage>() {
      override fun areContentsTheSame(oldItem: TutorialPage, newItem: TutorialPage): Boolean {
        // Enum constants are singletons, so an identity check is enough here.
        return oldItem === newItem
      }

      override fun areItemsTheSame(oldItem: TutorialPage, newItem: TutorialPage): Boolean {
        // Only the index is compared, so titles, descriptions and images play no part in this
        // check.
        return oldItem.index == newItem.index
      }
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    when (holder) {
      is ConceptHolder -> {
        // The page is read from the submitted list by position, so the list and the view types
        // must keep the same order.
        holder.binding.setPage(getItem(position))
        holder.binding.executePendingBindings()
      }
      is FeatureHolder -> {
        holder.binding.setPage(getItem(position))
        holder.binding.executePendingBindings()
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    // Any view type other than the concept layout id builds a feature holder, so getItemViewType() must return
    // only these two ids.
    return if (viewType == R.layout.view_tutorial_concept) {
      ConceptHolder(parent)
    } else {
      FeatureHolder(parent)
    }
  }

  // The first page uses the concept layout, all others the feature layout
  override fun getItemViewType(position: Int): Int {
    return if (position == 0) {
      R.layout.view_tutorial_concept
    } else {
      R.layout.view_tutorial_feature
    }
  }

  inner class ConceptHolder private constructor(val binding: ViewTutorialConceptBinding) : RecyclerView.ViewHolder(binding.root) {
    constructor(parent: ViewGroup) :
      this(
        DataBindingUtil.inflate<ViewTutorialConceptBinding>(
          LayoutInflater.from(parent.context),
          R.layout.view_tutorial_concept, parent, false
        )
      )
  }

  inner class FeatureHolder private constructor(val binding: BaseAnimalSearchBinding) : RecyclerView.ViewHolder(binding.root) {
    constructor(parent: ViewGroup) :
      this(
        DataBindingUtil.inflate<BaseAnimalSearchBinding>(
          LayoutInflater.from(parent.context),
          R.layout.view_tutorial_feature, parent, false
        )
      )
  }
}
