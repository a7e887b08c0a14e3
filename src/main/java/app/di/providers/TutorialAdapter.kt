package app.di.providers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ViewTutorialConceptBinding
import app.databinding.ViewTutorialFeatureBinding
import art.teamlab.ginza456_and_teamlab.R
import m.x.b.q_2
import m.x.b.v_2

class TutorialAdapter : v_2<TutorialPage, RecyclerView.b0>(diffCallback) {

  companion object {
    val diffCallback: q_2.d_2<TutorialPage> = object : q_2.d_2<TutorialPage>() {
      override fun a(oldItem: TutorialPage, newItem: TutorialPage): Boolean {
        // Enum constants are singletons, so an identity check is enough here.
        return oldItem === newItem
      }

      override fun b(oldItem: TutorialPage, newItem: TutorialPage): Boolean {
        // Only the index is compared, so titles, descriptions and images play no part in this
        // check.
        return oldItem.index == newItem.index
      }
    }
  }

  override fun d(holder: RecyclerView.b0, position: Int) {
    when (holder) {
      is ConceptHolder -> {
        // The page is read from c_4.f by position, not from the adapter's submitted list, so both
        // must keep the same order.
        holder.binding.setPage(c_4.f[position])
        holder.binding.d()
      }
      is FeatureHolder -> {
        holder.binding.setPage(c_4.f[position])
        holder.binding.d()
      }
    }
  }

  override fun e(parent: ViewGroup, viewType: Int): RecyclerView.b0 {
    // Any view type other than the concept layout id builds a feature holder, so c() must return
    // only these two ids.
    return if (viewType == R.layout.view_tutorial_concept) {
      ConceptHolder(parent)
    } else {
      FeatureHolder(parent)
    }
  }

  // The first page uses the concept layout, all others the feature layout
  override fun c(position: Int): Int {
    return if (position == 0) {
      R.layout.view_tutorial_concept
    } else {
      R.layout.view_tutorial_feature
    }
  }

  inner class ConceptHolder private constructor(val binding: ViewTutorialConceptBinding) : RecyclerView.b0(binding.f_3) {
    constructor(parent: ViewGroup) :
      this(
        ViewDataBinding.g(
          LayoutInflater.from(parent.context),
          R.layout.view_tutorial_concept, parent, false, null
        ) as ViewTutorialConceptBinding
      )
  }

  inner class FeatureHolder private constructor(val binding: ViewTutorialFeatureBinding) : RecyclerView.b0(binding.f_3) {
    constructor(parent: ViewGroup) :
      this(
        ViewDataBinding.g(
          LayoutInflater.from(parent.context),
          R.layout.view_tutorial_feature, parent, false, null
        ) as ViewTutorialFeatureBinding
      )
  }
}
