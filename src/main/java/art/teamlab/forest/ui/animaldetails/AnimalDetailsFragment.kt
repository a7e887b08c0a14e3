/*
 * Shows one animal taken from the navigation arguments. The layout binds the animal, a red-list
 * panel is filled from its IUCN category, and an unlock notice may appear. When the screen is
 * opened with unlocked set, a global-layout listener chosen by caughtCount is registered. It is
 * handed the root view, its observer and this fragment, so its work waits for a layout pass.
 */
package art.teamlab.forest.ui.animaldetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

import app.animaldetails.AnimalDetailsFragmentArgs
import app.animaldetails.ScrollToEcologyListener
import app.animaldetails.ScrollToRelationshipListener
import app.databinding.AnimalDetailsBindingImpl
import art.teamlab.ginza456_and_teamlab.R

/**
 * One animal's details: each section shows once its unlock level is reached. Opened with
 * `unlocked`, it tells which section was just unlocked and scrolls to it.
 */
class AnimalDetailsFragment : Fragment() {

    lateinit var binding: AnimalDetailsBindingImpl

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requireArguments throws if the fragment was created without arguments, so this screen
        // must be reached through navigation with an animal.
        val args = AnimalDetailsFragmentArgs.fromBundle(requireArguments())
        val animal = args.animal
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_animal_details, container, false)
        // With the view's lifecycle owner set, LiveData used in the layout updates only while this
        // view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setAnimal(animal)
        // popBackStack returns to whichever screen opened the details, such as the search screen.
        binding.backButton.setOnClickListener { NavHostFragment.findNavController(this).popBackStack() }

        val status = animal.iucnCategory
        if (status == null) {
            // With no IUCN category, the whole red-list graph is hidden rather than shown with
            // empty text.
            binding.redListGraph.visibility = View.GONE
        } else {
            with(binding.redListGraph.binding) {
                nameText.setText(status.nameRes)
                japaneseRubyText.setText(status.rubyRes)
                // DD and NE have no description, colour or graph (-1): those stay unset.
                if (status.descriptionRes != -1) descriptionText.setText(status.descriptionRes)
                if (status.drawableRes != -1) graphImage.setImageResource(status.drawableRes)
            }
        }

        if (args.unlocked) {
            binding.unlockNotification.setMessage(animal.getUnlockedText(requireContext()))
            binding.unlockNotification.visibility = View.VISIBLE
            val root = binding.root
            val observer = root.viewTreeObserver
            // A count of 2 scrolls to the ecology section and 3 to the relationship section. Any
            // other count, 1 or 4 for example, shows the notice without scrolling.
            when (animal.caughtCount) {
                2 -> observer.addOnGlobalLayoutListener(ScrollToEcologyListener(root, observer, this))
                3 -> observer.addOnGlobalLayoutListener(ScrollToRelationshipListener(root, observer, this))
            }
        } else {
            binding.unlockNotification.visibility = View.GONE
        }
        return binding.root
    }
}
