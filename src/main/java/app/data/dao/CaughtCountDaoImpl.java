package app.data.dao;

import android.database.Cursor;

import app.data.entity.CaughtCountEntity;

import java.util.concurrent.Callable;

/**
 * Data access for CaughtCountEntity rows: an insert adapter, an update adapter and a lookup by id.
 */
public final class CaughtCountDaoImpl implements EntityQuery {
    public final m.y.g database;
    public final m.y.c<CaughtCountEntity> insertionAdapter;
    public final m.y.b_2<CaughtCountEntity> updateAdapter;

    public CaughtCountDaoImpl(m.y.g database) {
        this.database = database;

        this.insertionAdapter = new m.y.c<CaughtCountEntity>(database) {
            @Override
            public String c() {
                // With OR REPLACE, a row that clashes on a unique or primary key is replaced
                // instead of failing the insert.
                return "INSERT OR REPLACE INTO `CaughtCountEntity` (`id`,`caughtCount`) VALUES (?,?)";
            }
            // Bind positions are 1-based and follow the column order in the SQL: 1 is id and 2 is
            // caughtCount.
            @Override
            public void e(m.a0.a.f.f stmt, CaughtCountEntity caughtCountEntity) {
                CaughtCountEntity caughtCountEntity2 = caughtCountEntity;
                String str = caughtCountEntity2.entityId;
                // A null id binds SQL NULL instead of being passed to bindString.
                if (str == null) {
                    stmt.g.bindNull(1);
                } else {
                    stmt.g.bindString(1, str);
                }
                long count = caughtCountEntity2.caughtCount;
                stmt.g.bindLong(2, count);
            }
        };
        this.updateAdapter = new m.y.b_2<CaughtCountEntity>(database) {
            @Override
            public String c() {
                return "UPDATE OR ABORT `CaughtCountEntity` SET `id` = ?,`caughtCount` = ? WHERE `id` = ?";
            }
        };
    }

    @Override
    public p.a.i<CaughtCountEntity> findById(String str) {
        m.y.i statement = m.y.i.j("SELECT * FROM CaughtCountEntity WHERE id = ?", 1);
        statement.n(1, str);
        Callable<CaughtCountEntity> callable = new Callable<CaughtCountEntity>() {
            @Override
            public void finalize() {
                statement.q();
            }

            @Override
            public CaughtCountEntity call() {
                // This stays null when no row matches, so the lookup yields null rather than
                // throwing.
                CaughtCountEntity caughtCountEntity = null;
                Cursor cursor = m.y.r.b_2.a(database, statement, false, null);
                try {
                    int id = m.t.c0.a.f(cursor, "id");
                    int caughtCount = m.t.c0.a.f(cursor, "caughtCount");

                    if (cursor.moveToFirst()) {
                        String id2 = cursor.getString(id);
                        int caughtCount2 = cursor.getInt(caughtCount);
                        caughtCountEntity = new CaughtCountEntity(id2, caughtCount2);
                    }
                } finally {
                    // Closing in finally releases the cursor even if a read throws.
                    cursor.close();
                }
                return caughtCountEntity;
            }
        };

        return new p.a.x.e.c.b_2<>(callable);
    }
}
