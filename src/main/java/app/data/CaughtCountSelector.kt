package app.data

import app.data.entity.CaughtCountEntity
import p.a.w.d_2

/**
 * Keeps only the count; the entity's id is dropped.
 */
object CaughtCountSelector : d_2<CaughtCountEntity, Int> {
    override fun a(t: CaughtCountEntity): Int = t.caughtCount
}
