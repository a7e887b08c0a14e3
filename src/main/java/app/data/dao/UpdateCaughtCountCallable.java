package app.data.dao;

import app.data.entity.CaughtCountEntity;

import java.util.concurrent.Callable;

/**
 * Writes one CaughtCountEntity through the update adapter.
 */
public class UpdateCaughtCountCallable implements Callable<Void> {

    public final CaughtCountEntity entity;
    public final CaughtCountDaoImpl dao;

    public UpdateCaughtCountCallable(CaughtCountDaoImpl dao, CaughtCountEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public Void call() {
        // endTransaction() is in finally, so it runs even when the update throws;
        // setTransactionSuccessful() is reached only after the update returns.
        dao.database.beginTransaction();
        try {
            dao.updateAdapter.handle(entity);
            dao.database.setTransactionSuccessful();
            return null;
        } finally {
            dao.database.endTransaction();
        }
    }
}
