/*
 * Declares caught-count reads, each returning a Maybe that may complete without a value.
 */
package app.data.dao

import app.data.entity.CaughtCountEntity
import io.reactivex.Maybe

/**
 * Access to the CaughtCountEntity table.
 */
interface EntityQuery {
    fun queryCaughtCount(): Maybe<List<CaughtCountEntity>>

    fun findById(id: String): Maybe<CaughtCountEntity>
}
