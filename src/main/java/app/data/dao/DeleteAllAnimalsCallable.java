package app.data.dao;

import m.a0.a.f.f;

import java.util.concurrent.Callable;

public class DeleteAllAnimalsCallable implements Callable {

  public final AnimalDaoImpl dao;

  public DeleteAllAnimalsCallable(AnimalDaoImpl dao) {
    this.dao = dao;
  }

  @Override
  public Object call() {
    // The statement is taken before the try. In the finally it is returned only after
    // database.f().
    final f stmt = dao.deleteAllStatement.a();
    dao.database.c();
    try {
      stmt.c();
      dao.database.j();
      return null;
    } finally {
      dao.database.f();
      dao.deleteAllStatement.d(stmt);
    }
  }
}
