/*
 * Singleton function that accepts a SortOption and does nothing with it.
 */
package app.animals.list

import app.taxonomy.SortOption

object UnitResultFunction : (SortOption) -> Unit {
    override fun invoke(it: SortOption) {
        // no-op
    }
}
