/*
 * Holds the SQL for the CaughtCountEntity table: an insert adapter, an update adapter and two
 * reactive reads. The adapters are public fields so the insert and update callables can run them
 * inside their own transactions. The reads build their query and wrap it in a Maybe, so the
 * database is touched only on subscription. Rows carry just an id and a caughtCount.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.entity.CaughtCountEntity;
import io.reactivex.Maybe;

import java.util.List;
import java.util.concurrent.Callable;

public final class CaughtCountDaoImpl implements EntityQuery {
    /**
     * Shared with the callables that run the adapters and with CaughtCountQuery, which reads
     * through it.
     */
    public final RoomDatabase database;
    public final EntityInsertionAdapter<CaughtCountEntity> insertionAdapter;
    public final EntityDeletionOrUpdateAdapter<CaughtCountEntity> updateAdapter;

    public CaughtCountDaoImpl(RoomDatabase database) {
        this.database = database;

        this.insertionAdapter = new EntityInsertionAdapter<CaughtCountEntity>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE: a row that clashes with an existing one on a unique key replaces it
                // instead of failing.
                return "INSERT OR REPLACE INTO `CaughtCountEntity` (`id`,`caughtCount`) VALUES (?,?)";
            }
            @Override
            public void bind(SupportSQLiteStatement stmt, CaughtCountEntity caughtCountEntity) {
                CaughtCountEntity caughtCountEntity2 = caughtCountEntity;
                String str = caughtCountEntity2.entityId;
                // A null id is bound as SQL NULL rather than passed to bindString.
                if (str == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, str);
                }
                long count = caughtCountEntity2.caughtCount;
                // The count is widened to long for binding.
                stmt.bindLong(2, count);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<CaughtCountEntity>(database) {
            @Override
            public String createQuery() {
                // OR ABORT: a constraint failure aborts this statement and throws.
                return "UPDATE OR ABORT `CaughtCountEntity` SET `id` = ?,`caughtCount` = ? WHERE `id` = ?";
            }
            // 1 and 2 are the new id and caughtCount; 3 is the id of the row to update.
            @Override
            public void bind(SupportSQLiteStatement stmt, CaughtCountEntity caughtCountEntity) {
                if (caughtCountEntity.entityId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, caughtCountEntity.entityId);
                }
                stmt.bindLong(2, caughtCountEntity.caughtCount);
                // When id is null the WHERE clause compares id = NULL, which is never true in SQL,
                // so no row is updated.
                if (caughtCountEntity.entityId == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, caughtCountEntity.entityId);
                }
            }
        };
    }

    @Override
    public Maybe<List<CaughtCountEntity>> queryCaughtCount() {
        // There are no arguments to bind. The query is released by CaughtCountQuery's finalize().
        return Maybe.fromCallable(new CaughtCountQuery(this, RoomSQLiteQuery.acquire("SELECT * FROM CaughtCountEntity", 0)));
    }

    @Override
    public Maybe<CaughtCountEntity> findById(String id) {
        // The query is acquired and the id is bound when findById is called, not at subscription,
        // so each call gets its own statement.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM CaughtCountEntity WHERE id = ?", 1);
        statement.bindString(1, id);
        Callable<CaughtCountEntity> callable = new Callable<CaughtCountEntity>() {
            @Override
            public void finalize() {
                statement.release();
            }

            @Override
            public CaughtCountEntity call() {
                CaughtCountEntity caughtCountEntity = null;
                Cursor cursor = DBUtil.query(database, statement, false, null);
                try {
                    // Inside call() this id is the column index. It shadows the id argument, which
                    // was already bound above.
                    int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int caughtCount = CursorUtil.getColumnIndexOrThrow(cursor, "caughtCount");

                    if (cursor.moveToFirst()) {
                        String id2 = cursor.getString(id);
                        int caughtCount2 = cursor.getInt(caughtCount);
                        caughtCountEntity = new CaughtCountEntity(id2, caughtCount2);
                    }
                } finally {
                    cursor.close();
                }
                // Null when no row matched. Maybe.fromCallable then completes without a value
                // instead of signalling an error.
                return caughtCountEntity;
            }
        };

        return Maybe.fromCallable(callable);
    }
}
