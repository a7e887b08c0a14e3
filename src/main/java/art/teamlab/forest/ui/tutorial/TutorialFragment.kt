/*
 * Sets up a pager over every TutorialPage in declaration order and links it to the tab indicator.
 * On the toolbar's navigation tap, it tells the fragment-scoped view model the tutorial is closed
 * and then leaves the screen.
 */
package art.teamlab.forest.ui.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.databinding.ViewPagerBinding
import app.di.providers.TutorialAdapter
import app.di.providers.TutorialPage
import app.di.providers.TutorialViewModel
import art.teamlab.ginza456_and_teamlab.R
import com.google.android.material.tabs.TabLayoutMediator
import dagger.android.support.DaggerFragment

/**
 * The five tutorial pages with a page indicator. Closing it ends the first run and returns home.
 */
class TutorialFragment : DaggerFragment() {

  lateinit var viewModelFactory: ViewModelProvider.Factory

  private val viewModel by lazy { ViewModelProvider(this, viewModelFactory).get(TutorialViewModel::class.java) }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val binding = DataBindingUtil.inflate<ViewPagerBinding>(inflater, R.layout.fragment_tutotial, container, false)
    binding.viewPager.adapter = TutorialAdapter().apply { submitList(TutorialPage.values().toList()) }
    // The empty configurer leaves the tabs without text, so they act only as page markers. attach
    // runs after the adapter is set, which TabLayoutMediator requires.
    TabLayoutMediator(binding.tabLayout, binding.viewPager) { _, _ -> }.attach()
    binding.toolbar.setNavigationOnClickListener {
      // Closing is recorded while the fragment is still on the back stack.
      viewModel.onTutorialClosed()
      NavHostFragment.findNavController(this).popBackStack()
    }
    return binding.root
  }
}
