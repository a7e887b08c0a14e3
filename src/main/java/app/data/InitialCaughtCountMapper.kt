package app.data

import art.teamlab.forest.db.AppDatabase
import app.data.dao.CaughtCountDaoImpl
import app.data.dao.InsertCaughtCountCallable
import app.data.entity.CaughtCountEntity
import p.a.w.d_2

/** On error, builds a completable that inserts a caught count of one for the key. */
class InitialCaughtCountMapper(private val database: AppDatabase,
                               private val key: String) : d_2<Throwable, Any> {

    /**
     * The throwable is never inspected, so every error leads to the same insert.
     */
    override fun a(t: Throwable): Any {
        val entity = CaughtCountEntity(key, 1)
        // Throws ClassCastException for any other dao implementation.
        val dao = database.caughtCountDao() as CaughtCountDaoImpl
        return p.a.x.e.a.d_2(InsertCaughtCountCallable(dao, entity))
    }

}
