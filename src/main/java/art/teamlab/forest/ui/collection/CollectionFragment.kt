/*
 * Builds the collection list from an activity-scoped view model. It observes the animals, sort
 * option, caught count and errors, feeds each to the layout, and asks for a load on every view
 * creation. Sorting is a round trip through the back stack: an observer is placed on this entry's
 * saved state before the sheet opens, and the sheet writes its choice there.
 */
package art.teamlab.forest.ui.collection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment

import app.animaldetails.AnimalDetailsFragmentArgs
import app.animals.list.AnimalListAdapter
import app.animals.list.BowViewModel
import app.animals.list.UnitResultFunction
import app.databinding.CollectionBindingBase
import app.taxonomy.SortOption
import app.ui.anim.FragmentEntryRemover
import art.teamlab.ginza456_and_teamlab.R

import com.google.android.material.snackbar.Snackbar

import dagger.android.support.DaggerFragment

import javax.inject.Inject

/**
 * All animals, locked ones shadowed, with the caught count. The sorting button opens the sorting
 * sheet, whose choice comes back through this destination's saved state; a tap opens the details.
 */
class CollectionFragment : DaggerFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var binding: CollectionBindingBase

    // Shared with the sorting sheet, which shows the option in use.
    val viewModel: BowViewModel by lazy {
        // With the activity as owner, one instance outlives this fragment's view recreation. Lazy
        // access defers creation until after injection has set the factory.
        ViewModelProvider(requireActivity(), viewModelFactory).get(BowViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_collection, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        // onListChanged scrolls to the top, so after a re-sort the list starts at its first item
        // instead of the old position.
        val adapter = AnimalListAdapter(
            onItemClick = { animal ->
                NavHostFragment.findNavController(this).navigate(
                    R.id.collection_to_animalDetails,
                    AnimalDetailsFragmentArgs(animal).toBundle()
                )
            },
            onListChanged = { binding.recyclerView.scrollToPosition(0) }
        )
        binding.recyclerView.adapter = adapter
        binding.toolbar.setNavigationOnClickListener { NavHostFragment.findNavController(this).popBackStack() }
        binding.sorting.onClickListener = { openSorting() }

        // All observers follow the view's lifecycle, so they stop with the view and are added
        // afresh on the next onCreateView.
        viewModel.animals.observe(viewLifecycleOwner, Observer { adapter.submitList(it) })
        viewModel.sortOption.observe(viewLifecycleOwner, Observer { binding.sorting.sortingType = it })
        viewModel.caughtCount.observe(viewLifecycleOwner, Observer {
            // R.string.fraction takes caught and then total, for example 3 and 25.
            binding.caughtCount.text = getString(R.string.fraction, it.caught, it.total)
        })
        viewModel.error.observe(viewLifecycleOwner, Observer {
            // The snackbar stays until acted on, and its retry repeats loadAnimals.
            Snackbar.make(binding.root, R.string.error, Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.common_retry) { viewModel.loadAnimals() }
                .show()
        })
        // Runs on every view creation, including a return from details.
        viewModel.loadAnimals()
        return binding.root
    }

    private fun openSorting() {
        // The sheet puts its choice into this entry's saved state. Each value is taken once and
        // removed, which also retires that LiveData, so a fresh one is observed for every opening.
        NavHostFragment.findNavController(this).currentBackStackEntry?.savedStateHandle
            ?.getLiveData<SortOption>(SortingBottomSheetDialogFragment.SORT_OPTION)
            ?.observe(viewLifecycleOwner, FragmentEntryRemover(this, viewModel::sort, SortingBottomSheetDialogFragment.SORT_OPTION))
        // The observer is registered before navigating, so it is already in place when the sheet
        // writes its choice.
        NavHostFragment.findNavController(this).navigate(R.id.collection_to_sorting)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // With UnitResultFunction in place, the sorting button no longer calls openSorting, which
        // needs viewLifecycleOwner, once the view is gone.
        binding.sorting.onClickListener = UnitResultFunction
    }
}
