/*
 * Despite its name, declares a read of every stored contents version alongside delete and insert,
 * all as Rx types.
 */
package app.data.dao

import app.data.entity.ContentsVersionEntity
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Access to the ContentsVersionEntity table.
 */
interface EntityWriter {
    fun queryContentsVersion(): Single<List<ContentsVersionEntity>>

    fun deleteContentsVersion(): Completable

    fun insertContentsVersion(entity: ContentsVersionEntity): Completable
}
