package app.data.dao;

import java.util.concurrent.Callable;

public class DeleteContentsVersionCallable implements Callable<Void> {

    public final ContentsVersionDaoImpl dao;

    public DeleteContentsVersionCallable(ContentsVersionDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    public Void call() {
        // Acquired before beginTransaction(). It is handed back to deleteStatement.release in
        // finally, after endTransaction(), so that happens even when the delete throws.
        androidx.sqlite.db.SupportSQLiteStatement statement = dao.deleteStatement.acquire();
        dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
            return null;
        } finally {
            dao.database.endTransaction();
            dao.deleteStatement.release(statement);
        }
    }
}
