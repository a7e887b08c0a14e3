package app.animals.capture

import androidx.arch.core.util.Function
import art.teamlab.forest.ui.animalsearch.AnimalSearchFragment

class CaptureStateMapper<I, O>(val owner: AnimalSearchFragment) : Function<I, O> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(input: I): O {
        var newState = input as CaptureState?
        // NONE always passes; any other state replaces the current one only if its code is higher
        if (newState != CaptureState.NONE) {
            // A null input reaches here and throws, since null is not NONE.
            val code = newState!!.code
            val oldState = owner.viewModel.currentCaptureState.value
            // A missing current state counts as -1; CAPTURED(2) arriving over
            // SHOWING_ANIMAL_DETAILS(3) keeps 3.
            if (code <= (oldState?.code ?: -1)) {
                newState = oldState
            }
        }
        return newState as O
    }
}
