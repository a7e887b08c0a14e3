/*
 * Maps a caught-count record to a Completable that writes the next count through the database's
 * secondary DAO.
 */
package app.data

import art.teamlab.forest.db.AppDatabase
import app.data.dao.CaughtCountDaoImpl
import app.data.dao.UpdateCaughtCountCallable
import app.data.entity.CaughtCountEntity
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

/** Builds a completable that stores the given caught count plus one under the key. */
class IncrementCaughtCountMapper(private val database: AppDatabase,
                                 private val key: String) : Function<CaughtCountEntity, CompletableSource> {

    override fun apply(t: CaughtCountEntity): CompletableSource {
        val count = t
        // The stored id comes from the mapper's key, not from t.entityId, so a record holding 4 is
        // saved as 5.
        val entity = CaughtCountEntity(key, count.caughtCount + 1)
        // This unchecked cast throws ClassCastException if secondaryDao is any other
        // implementation.
        val dao = database.secondaryDao as CaughtCountDaoImpl
        // fromCallable runs the update only once the Completable is subscribed to.
        return Completable.fromCallable(UpdateCaughtCountCallable(dao, entity))
    }

}
