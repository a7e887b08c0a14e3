package app.data.dao;

import app.data.entity.CaughtCountEntity;

import java.util.concurrent.Callable;

/**
 * Writes one CaughtCountEntity through the insert adapter.
 */
public class InsertCaughtCountCallable implements Callable<Void> {

    public final CaughtCountEntity entity;
    public final CaughtCountDaoImpl dao;

    public InsertCaughtCountCallable(CaughtCountDaoImpl dao, CaughtCountEntity entity) {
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
