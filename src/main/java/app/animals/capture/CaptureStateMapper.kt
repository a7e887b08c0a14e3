package app.animals.capture

import m.c.a.c.a

class CaptureStateMapper<I, O>(val owner: CaptureStateSource) : a<I, O> {
    @Suppress("UNCHECKED_CAST")
    override fun a(input: I): O {
        var newState = input as CaptureState?
        // NONE always passes; any other state replaces the current one only if its code is higher
        if (newState != CaptureState.NONE) {
            // A null input reaches here and throws, since null is not NONE.
            val code = newState!!.code
            val oldState = owner.viewModel.currentCaptureState.d()
            // A missing current state counts as -1; CAPTURED(2) arriving over
            // SHOWING_ANIMAL_DETAILS(3) keeps 3.
            if (code <= (oldState?.code ?: -1)) {
                newState = owner.viewModel.currentCaptureState.d()
            }
        }
        return newState as O
    }
}
