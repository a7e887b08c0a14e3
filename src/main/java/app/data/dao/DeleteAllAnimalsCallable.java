package app.data.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public class DeleteAllAnimalsCallable implements Callable {

  public final AnimalDaoImpl dao;

  public DeleteAllAnimalsCallable(AnimalDaoImpl dao) {
    this.dao = dao;
  }

  @Override
  public Object call() {
    // The statement is taken before the try. In the finally it is returned only after
    // database.endTransaction().
    final SupportSQLiteStatement stmt = dao.deleteAllStatement.acquire();
    dao.database.beginTransaction();
    try {
      stmt.executeUpdateDelete();
      dao.database.setTransactionSuccessful();
      return null;
    } finally {
      dao.database.endTransaction();
      dao.deleteAllStatement.release(stmt);
    }
  }
}
