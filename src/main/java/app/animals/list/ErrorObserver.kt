/*
 * Casts each received value to Throwable and publishes it as the view model's error.
 */
package app.animals.list

import io.reactivex.functions.Consumer

class ErrorObserver<T>(val viewModel: BowViewModel) : Consumer<T> {
    override fun accept(error: T) {
        viewModel.error.value = error as Throwable
    }
}
