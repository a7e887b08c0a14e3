/*
 * Shows the about-animal-data page inside a toolbar layout, and its navigation icon returns to the
 * previous destination.
 */
package art.teamlab.forest.ui.about

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.databinding.ToolbarContentBinding
import art.teamlab.ginza456_and_teamlab.R

/**
 * The drawer's "about animal data" text; the toolbar's navigation icon goes back.
 */
class AboutAnimalDataFragment : Fragment() {

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    // The page is bound as a ToolbarContentBinding, so its layout must contain the toolbar that
    // this binding exposes.
    val binding = DataBindingUtil.inflate<ToolbarContentBinding>(inflater, R.layout.fragment_about_animal_data, container, false)
    binding.toolbar.setNavigationOnClickListener { NavHostFragment.findNavController(this).navigateUp() }
    return binding.root
  }
}
