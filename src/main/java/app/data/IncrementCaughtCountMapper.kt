package app.data

import art.teamlab.forest.db.AppDatabase
import app.data.dao.CaughtCountDaoImpl
import app.data.dao.UpdateCaughtCountCallable
import app.data.entity.CaughtCountEntity
import p.a.w.d_2

/** Builds a completable that stores the given caught count plus one under the key. */
class IncrementCaughtCountMapper(private val database: AppDatabase,
                                 private val key: String) : d_2<CaughtCountEntity, Any> {

    override fun a(t: CaughtCountEntity): Any {
        val count = t
        // Writes under this mapper's key, not the incoming id. For example, a stored count of 3
        // becomes 4.
        val entity = CaughtCountEntity(key, count.caughtCount + 1)
        // Throws ClassCastException if the database returns another dao implementation.
        val dao = database.caughtCountDao() as CaughtCountDaoImpl
        return p.a.x.e.a.d_2(UpdateCaughtCountCallable(dao, entity))
    }

}
