/*
 * The mutable LiveData stays private, and next() is the only writer, changing step and visibility
 * together.
 */
package app.ui.navigation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * The how-to-use walk-through of the search screen: its current step, and whether it is
 * showing (until FINISH).
 */
class CapturedAnimalInfo {
    private val currentStep = MutableLiveData(NavigationStep.values().first())
    private val showing = MutableLiveData(true)

    @JvmField
    val step: LiveData<NavigationStep> = currentStep

    @JvmField
    val animalLiveData: LiveData<Boolean> = showing

    fun next(step: NavigationStep) {
        currentStep.value = step
        // Only FINISH hides the walk-through. Like any setValue call, this must run on the main
        // thread.
        showing.value = step != NavigationStep.FINISH
    }
}
