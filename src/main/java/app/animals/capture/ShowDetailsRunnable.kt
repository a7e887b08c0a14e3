/*
 * Runnable that DelayedShowDetailsAction posts; it sets the capture state to
 * SHOWING_ANIMAL_DETAILS.
 */
package app.animals.capture

class ShowDetailsRunnable(val action: DelayedShowDetailsAction) : Runnable {
    override fun run() {
        action.fragment.viewModel.captureState.value = CaptureState.SHOWING_ANIMAL_DETAILS
    }
}
