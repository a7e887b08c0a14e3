/*
 * Maps a caught-count record to its stored count.
 */
package app.data

import app.data.entity.CaughtCountEntity
import io.reactivex.functions.Function

object CaughtCountSelector : Function<CaughtCountEntity, Int> {
    override fun apply(t: CaughtCountEntity): Int = t.caughtCount
}
