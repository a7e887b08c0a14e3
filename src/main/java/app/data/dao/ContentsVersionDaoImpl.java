/*
 * Gives reactive access to the ContentsVersionEntity table, whose rows carry only a
 * contentsVersion string. Callers can read all rows, delete all rows, or insert one. Each method
 * only builds a Single or Completable around a callable, and the work runs on subscription. Those
 * callables reach back into the public database, insertionAdapter and deleteStatement fields.
 */
package app.data.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.entity.ContentsVersionEntity;
import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public final class ContentsVersionDaoImpl implements EntityWriter {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<ContentsVersionEntity> insertionAdapter;
    public final SharedSQLiteStatement deleteStatement;

    public ContentsVersionDaoImpl(RoomDatabase database) {
        this.database = database;

        this.insertionAdapter = new EntityInsertionAdapter<ContentsVersionEntity>(database) {
            @Override
            public String createQuery() {
                // OR ABORT: an insert that breaks a constraint throws, and the insert callable's
                // transaction is then never marked successful.
                return "INSERT OR ABORT INTO `ContentsVersionEntity` (`contentsVersion`) VALUES (?)";
            }
            @Override
            public void bind(SupportSQLiteStatement stmt, ContentsVersionEntity contentsVersionEntity) {
                String str = contentsVersionEntity.contentsVersion;
                if (str == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, str);
                }
            }
        };
        // A shared statement is compiled once and then reused. The delete callable acquires it and
        // must hand it back with release.
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // There is no WHERE clause, so every row is removed.
                return "DELETE FROM ContentsVersionEntity";
            }
        };

    }

    @Override
    public Single<List<ContentsVersionEntity>> queryContentsVersion() {
        // Emits the full list, which is empty when the table has no rows.
        return Single.fromCallable(new ContentsVersionQuery(this, RoomSQLiteQuery.acquire("SELECT * FROM ContentsVersionEntity", 0)));
    }

    @Override
    public Completable deleteContentsVersion() {
        return Completable.fromCallable(new DeleteContentsVersionCallable(this));
    }

    @Override
    public Completable insertContentsVersion(ContentsVersionEntity entity) {
        return Completable.fromCallable(new InsertContentsVersionCallable(this, entity));
    }
}
