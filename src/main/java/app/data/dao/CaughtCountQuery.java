/*
 * Runs a query over CaughtCountEntity rows and collects every row into a list, one entity per row
 * in cursor order. The cursor is closed in finally. The query object is released only in
 * finalize().
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.data.entity.CaughtCountEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class CaughtCountQuery implements Callable<List<CaughtCountEntity>> {
    public final RoomSQLiteQuery statement;
    public final CaughtCountDaoImpl dao;

    public CaughtCountQuery(CaughtCountDaoImpl dao, RoomSQLiteQuery statement) {
        this.statement = statement;
        this.dao = dao;
    }

    @Override
    public List<CaughtCountEntity> call() {
        Cursor cursor = DBUtil.query(dao.database, statement, false, null);
        try {
            int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int caughtCount = CursorUtil.getColumnIndexOrThrow(cursor, "caughtCount");

            // Sized to the row count. With no rows the loop never runs, and an empty list, not
            // null, is returned.
            List<CaughtCountEntity> caughtCountEntityList = new ArrayList<>(cursor.getCount());
            // The cursor starts before the first row, so the first moveToNext lands on row 0.
            while (cursor.moveToNext()) {
                String id2 = cursor.getString(id);
                int caughtCount2 = cursor.getInt(caughtCount);
                CaughtCountEntity caughtCountEntity = new CaughtCountEntity(id2, caughtCount2);
                caughtCountEntityList.add(caughtCountEntity);
            }
            return caughtCountEntityList;
        } finally {
            cursor.close();
        }
    }

    @Override
    public void finalize() {
        statement.release();
    }
}
