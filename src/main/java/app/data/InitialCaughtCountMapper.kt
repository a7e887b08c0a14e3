package app.data

import art.teamlab.forest.db.AppDatabase
import app.data.dao.CaughtCountDaoImpl
import app.data.dao.InsertCaughtCountCallable
import app.data.entity.CaughtCountEntity
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

/** On error, builds a completable that inserts a caught count of one for the key. */
class InitialCaughtCountMapper(private val database: AppDatabase,
                               private val key: String) : Function<Throwable, CompletableSource> {

    /**
     * The throwable is never inspected, so every error leads to the same insert.
     */
    override fun apply(t: Throwable): CompletableSource {
        val entity = CaughtCountEntity(key, 1)
        // Throws ClassCastException for any other dao implementation.
        val dao = database.secondaryDao as CaughtCountDaoImpl
        return Completable.fromCallable(InsertCaughtCountCallable(dao, entity))
    }

}
