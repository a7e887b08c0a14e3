package app.animals.capture

import p.a.w.c

/**
 * One shared instance, since it keeps no state.
 */
object IgnoreErrorConsumer : c<Throwable> {
    override fun e(throwable: Throwable) {
        // Errors are ignored
    }
}
