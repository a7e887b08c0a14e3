package app.data.dao;

import app.data.entity.ContentsVersionEntity;

import java.util.concurrent.Callable;

/**
 * Writes one ContentsVersionEntity through the insert adapter.
 */
public class InsertContentsVersionCallable implements Callable<Void> {

    public final ContentsVersionEntity entity;
    public final ContentsVersionDaoImpl dao;

    public InsertContentsVersionCallable(ContentsVersionDaoImpl dao, ContentsVersionEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public Void call() {
        // endTransaction() is in finally, so it runs even when the insert throws;
        // setTransactionSuccessful() is reached only after the insert returns.
        dao.database.beginTransaction();
        try {
            dao.insertionAdapter.insert(entity);
            dao.database.setTransactionSuccessful();
            return null;
        } finally {
            dao.database.endTransaction();
        }
    }
}
