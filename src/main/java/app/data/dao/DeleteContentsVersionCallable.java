package app.data.dao;

import java.util.concurrent.Callable;

public class DeleteContentsVersionCallable implements Callable<Void> {

    public final ContentsVersionDaoImpl dao;

    public DeleteContentsVersionCallable(ContentsVersionDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    public Void call() {
        // Acquired before c(). It is handed back to deleteStatement.d in finally, after f(), so
        // that happens even when the delete throws.
        m.a0.a.f.f acquire = dao.deleteStatement.a();
        dao.database.c();
        try {
            acquire.c();
            dao.database.j();
            return null;
        } finally {
            dao.database.f();
            dao.deleteStatement.d(acquire);
        }
    }
}
