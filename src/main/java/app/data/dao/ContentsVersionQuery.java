/*
 * Reads every ContentsVersionEntity row through the given query and returns the rows as a list in
 * cursor order. The cursor is closed in finally, even when a column lookup throws. The query
 * object goes back to Room only in finalize().
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.data.entity.ContentsVersionEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class ContentsVersionQuery implements Callable<List<ContentsVersionEntity>> {
    public final RoomSQLiteQuery statement;
    public final ContentsVersionDaoImpl dao;

    public ContentsVersionQuery(ContentsVersionDaoImpl dao, RoomSQLiteQuery statement) {
        this.statement = statement;
        this.dao = dao;
    }

    @Override
    public List<ContentsVersionEntity> call() {
        Cursor cursor = DBUtil.query(dao.database, statement, false, null);
        try {
            // Throws IllegalArgumentException if the result lacks a contentsVersion column, before
            // any row is read.
            int contentsVersion = CursorUtil.getColumnIndexOrThrow(cursor, "contentsVersion");

            // An empty table yields an empty list, never null.
            List<ContentsVersionEntity> contentsVersionEntities = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String contentsVersion2 = cursor.getString(contentsVersion);
                ContentsVersionEntity contentsVersionEntity = new ContentsVersionEntity(contentsVersion2);
                contentsVersionEntities.add(contentsVersionEntity);
            }
            return contentsVersionEntities;
        } finally {
            cursor.close();
        }
    }

    @Override
    public void finalize() {
        statement.release();
    }
}
