/*
 * Signals capture completion by emitting an Event, then cancels the capture and search tasks.
 */
package app.animals.capture

import app.event.Event

class CaptureCompleteAction(val viewModel: AnimalSearchState) : () -> Unit {
    override fun invoke() {
        viewModel.captureEvent.value = Event(Unit)
        viewModel.captureController.task.cancel()
        viewModel.searchTask.cancel()
    }
}
