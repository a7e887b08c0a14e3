/*
 * Shared stateless Rx consumer; passing it as an error handler swallows failures.
 */
package app.animals.capture

import io.reactivex.functions.Consumer

object IgnoreErrorConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        // Errors are ignored
    }
}
