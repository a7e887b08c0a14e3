package app.animals.list

import p.a.w.c

class ErrorObserver<T>(val viewModel: BowViewModel) : c<T> {
    override fun e(error: T) {
        // Every value received must be a Throwable, or this cast throws.
        viewModel.error.k(error as Throwable)
    }
}
