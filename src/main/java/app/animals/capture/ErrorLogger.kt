/*
 * Callback that stores every received Throwable as the view model's error.
 */
package app.animals.capture

class ErrorLogger(val viewModel: AnimalSearchState) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        viewModel.error.value = it
    }
}
