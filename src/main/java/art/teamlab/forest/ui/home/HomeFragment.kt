/*
 * Builds the home screen: it inflates a data-bound layout, wires a drawer toggle and a toolbar
 * menu, and prepares one AnimatorSet that fades out an overlay, fades in the background and
 * buttons, and lifts the logo. In onStart, a first run goes to the tutorial; otherwise the view
 * model is told the home screen is shown. The intro animation starts only when the view model's
 * canNavigate emits true, and onStop cancels it. The view model's caught counts and errors fill
 * text views or show a retry Snackbar. The view model is created lazily through small function
 * objects that supply this fragment's store and the injected factory.
 */
package art.teamlab.forest.ui.home

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.fragment.findNavController

import app.databinding.HomeBindingBase
import app.animal.local.AnimalLocalSource
import app.di.factories.HomeViewModel
import app.di.factories.HomeClickListener
import app.di.factories.NavigationItemListener
import app.di.factories.WaveAnimatorListener

import com.google.android.material.snackbar.Snackbar

import dagger.android.support.DaggerFragment

import art.teamlab.ginza456_and_teamlab.R

import javax.inject.Inject

class HomeFragment : DaggerFragment() {

  /**
   * DaggerFragment injects this when the fragment attaches, so it is set before onStart reads
   * isFirstRun.
   */
  @Inject
  lateinit var appPref: AnimalLocalSource

  @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory

  /**
   * Set in onCreateView; the observers and click listeners in onActivityCreated rely on it already
   * being assigned.
   */
  internal lateinit var binding: HomeBindingBase

  /**
   * Rebuilt with each new view, started by the canNavigate observer and cancelled in onStop.
   */
  private lateinit var animatorSet: AnimatorSet

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = DataBindingUtil
      .inflate<HomeBindingBase>(inflater, R.layout.fragment_home, container, false)
      .apply {
        // Ties bound LiveData in the layout to the view's lifecycle, not the fragment's, so
        // updates stop when the view is destroyed.
        lifecycleOwner = viewLifecycleOwner
      }

    val toggle = ActionBarDrawerToggle(
      requireActivity(),
      binding.drawerLayout,
      binding.toolbar,
      R.string.navigation_view_open,
      R.string.navigation_view_close
    )
    binding.drawerLayout.addDrawerListener(toggle)
    // Makes the toolbar's drawer icon match whether the drawer is currently open or closed.
    toggle.syncState()

    binding.navigationView.setNavigationItemSelectedListener(
      NavigationItemListener(fragment = this)
    )

    animatorSet = AnimatorSet().apply {
      addListener(
        WaveAnimatorListener(
          fragment = this@HomeFragment
        )
      )
    }

    // All five animators start together, and the start delays stagger them: overlay and background
    // run 0–2000 ms, logo and container 500–2000 ms, and the find button 1500–3000 ms, so the set
    // ends at 3000 ms.
    val fadeOverlay = ObjectAnimator
      .ofFloat(binding.blackOverlay, "alpha", 1f, 0f)
      .apply {
        interpolator = AccelerateDecelerateInterpolator()
        duration = 2000
      }

    val waveIn = ObjectAnimator
      .ofFloat(binding.background, "alpha", 0f, 1f)
      .apply {
        interpolator = AccelerateDecelerateInterpolator()
        duration = 2000
      }

    val moveLogoApp = ObjectAnimator
      .ofFloat(binding.logoApp, "translationY", 0f, -300f)
      .apply {
        interpolator = AccelerateDecelerateInterpolator()
        duration = 1500
        startDelay = 500
      }

    val animateFindAnimals = ObjectAnimator
      .ofFloat(binding.findAnimals, "alpha", 0f, 1f)
      .apply {
        interpolator = DecelerateInterpolator()
        duration = 1500
        startDelay = 1500
      }
    val animateCollectedAnimalsContainer = ObjectAnimator
      .ofFloat(binding.collectedAnimalsContainer, "alpha", 0f, 1f)
      .apply {
        interpolator = DecelerateInterpolator()
        duration = 1500
        startDelay = 500
      }

    animatorSet.playTogether(
      fadeOverlay,
      waveIn,
      moveLogoApp,
      animateFindAnimals,
      animateCollectedAnimalsContainer
    )

    return binding.root
  }

  override fun onStart() {
    super.onStart()

    // On a first run, onHomeShown is not called; the tutorial opens instead.
    if (appPref.isFirstRun) {
      findNavController().navigate(R.id.home_to_tutorial)
    } else {
      viewModel.onHomeShown()
    }
  }

  override fun onStop() {
    super.onStop()

    // Stops a running intro when the screen leaves view; each animator has explicit start values,
    // so a later start replays it from the beginning.
    animatorSet.cancel()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    binding.toolbar.inflateMenu(R.menu.fragment_home_options)
    binding.toolbar.setOnMenuItemClickListener(object : Toolbar.OnMenuItemClickListener {
      // Returning true consumes the information item; any other item is left unhandled.
      override fun onMenuItemClick(item: MenuItem): Boolean = when (item.itemId) {
        R.id.action_information -> {
          findNavController().navigate(R.id.home_to_tutorial)
          true
        }
        else -> false
      }
    })
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    // Only a true value starts the animation; false or repeated values do nothing more.
    viewModel.canNavigate.observe(viewLifecycleOwner, Observer { doEnable ->
      if (doEnable) {
        animatorSet.start()
      }
    })
    viewModel.caughtCount.observe(viewLifecycleOwner, Observer { caughtCount ->
      binding.caughtAnimals.text = caughtCount.caught.toString()
      // For example, caught 3 and total 10 put "3" in one view and the denominator string
      // formatted with 10 in the other.
      binding.totalAnimals.text = getString(R.string.denominator, caughtCount.total)
    })
    viewModel.error.observe(viewLifecycleOwner, Observer {
      // Each error emission shows a new indefinite Snackbar, which stays until its retry action
      // runs or it is dismissed.
      Snackbar
        .make(binding.root, requireContext().getString(R.string.error), Snackbar.LENGTH_INDEFINITE)
        .setAction(
          getString(R.string.common_retry),
          HomeClickListener(fragment = this)
        )
        .show()
    })
    binding.findAnimals.setOnClickListener(
      NavigationClickListener(
        index = 0,
        fragment = this
      )
    )
    binding.collectedAnimalsContainer.setOnClickListener(
      NavigationClickListener(
        index = 1,
        fragment = this
      )
    )
  }

  /**
   * createViewModelLazy calls this only on first access to viewModel, when the injected factory is
   * already set.
   */
  private inner class ViewModelFactoryProvider : () -> ViewModelProvider.Factory {

    override operator fun invoke(): ViewModelProvider.Factory = viewModelFactory
  }

  private class FragmentProvider(
    private val fragment: HomeFragment
  ) : () -> HomeFragment {

    override operator fun invoke(): HomeFragment = fragment
  }

  private class ViewModelStoreProvider(
    private val provider: () -> HomeFragment
  ) : () -> ViewModelStore {

    /**
     * The store is the fragment's own, so the view model lives as long as this fragment, not the
     * activity.
     */
    override operator fun invoke(): ViewModelStore =
      with((provider() as ViewModelStoreOwner)) { viewModelStore }
  }

  // Index 0 opens the animal search, index 1 the collection, once navigation is enabled
  private class NavigationClickListener(
    private val index: Int,
    private val fragment: HomeFragment
  ) : View.OnClickListener {

    /**
     * A null or false canNavigate ignores the tap, so the buttons do nothing until the view model
     * enables navigation.
     */
    override fun onClick(view: View) {
      when (index) {
        0 -> if (fragment.viewModel.canNavigate.value == true) {
          fragment.findNavController().navigate(R.id.home_to_animalSearch)
        }
        1 -> if (fragment.viewModel.canNavigate.value == true) {
          fragment.findNavController().navigate(R.id.home_to_collection)
        }
        else -> throw NullPointerException()
      }
    }
  }

  companion object {

    const val DEFAULT_INDEX = 0
  }

  /**
   * Created on first access, which is in onStart or onActivityCreated, both after injection.
   */
  internal val viewModel by createViewModelLazy<HomeViewModel>(
    viewModelClass = HomeViewModel::class,
    storeProducer = ViewModelStoreProvider(
      provider = FragmentProvider(
        fragment = this
      )
    ),
    factoryProducer = ViewModelFactoryProvider()
  )
}
