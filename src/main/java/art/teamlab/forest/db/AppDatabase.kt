/*
 * Declares a Room database with three DAO accessors, and a companion that builds it from a context
 * under the name "app-database".
 */
package art.teamlab.forest.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.data.dao.EntityQuery
import app.data.dao.EntityStore
import app.data.dao.EntityWriter

abstract class AppDatabase : RoomDatabase() {

  abstract val primaryDao: EntityStore

  abstract val secondaryDao: EntityQuery

  abstract val tertiaryDao: EntityWriter

  companion object {
    @Volatile
    var instance: AppDatabase? = null

    fun buildDatabase(context: Context): AppDatabase {
      // The application context is used so the database never keeps a shorter-lived Activity or
      // Service alive.
      val appContext = context.applicationContext
      val configuration = Room.databaseBuilder(
        appContext,
        AppDatabase::class.java,
        "app-database")

      return configuration.build()
    }
  }
}
