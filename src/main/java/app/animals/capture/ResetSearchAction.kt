/*
 * Callback that resets the fragment's view model when invoked.
 */
package app.animals.capture

import art.teamlab.forest.ui.animalsearch.AnimalSearchFragment

class ResetSearchAction(val fragment: AnimalSearchFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.reset()
    }
}
