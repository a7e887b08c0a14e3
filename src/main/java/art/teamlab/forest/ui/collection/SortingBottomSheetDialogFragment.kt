/*
 * A bottom sheet that shows the current sort order through the activity-scoped view model and
 * offers three choices. Tapping one closes the sheet and writes the option into the previous
 * back-stack entry's saved state, where the collection screen's observer waits. It injects itself
 * in onAttach and serves as the injector for fragments below it.
 */
package art.teamlab.forest.ui.collection

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment

import app.animals.list.BowViewModel
import app.databinding.FragmentSortingBottomSheetDialogBinding
import app.taxonomy.SortOption
import art.teamlab.ginza456_and_teamlab.R

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

/**
 * Chooses the collection's sort order: the sheet closes and the choice goes into the
 * collection's back-stack entry under SORT_OPTION.
 */
class SortingBottomSheetDialogFragment : BottomSheetDialogFragment(), HasAndroidInjector {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach, the order Dagger's Android support expects.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<FragmentSortingBottomSheetDialogBinding>(
            inflater, R.layout.fragment_sorting_bottom_sheet_dialog, container, false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        // The activity as owner yields the collection screen's own view model instance, so the
        // sheet shows the option in use.
        binding.setViewModel(ViewModelProvider(requireActivity(), viewModelFactory).get(BowViewModel::class.java))
        binding.nameText.setOnClickListener { choose(SortOption.NAME) }
        // The category entry is found by id in the root, not through a binding field.
        binding.root.findViewById<View>(R.id.category_sorting).setOnClickListener { choose(SortOption.CATEGORY) }
        binding.descriptionText.setOnClickListener { choose(SortOption.RED_LIST) }
        return binding.root
    }

    private fun choose(option: SortOption) {
        // The sheet closes first, so the collection is the current entry when its observer takes
        // the value and removes it again.
        val collection = NavHostFragment.findNavController(this).previousBackStackEntry
        NavHostFragment.findNavController(this).popBackStack()
        // With no previous entry, nothing is written and the choice is dropped.
        collection?.savedStateHandle?.set(SORT_OPTION, option)
    }

    companion object {
        /**
         * The collection screen reads its choice under this key, so both sides use this constant.
         */
        const val SORT_OPTION = "sort_option"
    }
}
