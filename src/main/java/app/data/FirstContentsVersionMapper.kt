/*
 * Reduces a list of contents-version records to its first entry.
 */
package app.data

import app.data.entity.ContentsVersionEntity
import io.reactivex.functions.Function

object FirstContentsVersionMapper : Function<List<ContentsVersionEntity>, ContentsVersionEntity> {
    override fun apply(t: List<ContentsVersionEntity>): ContentsVersionEntity {
        // An empty list yields a placeholder entity with an empty version string.
        return t.firstOrNull() ?: ContentsVersionEntity("")
    }
}
