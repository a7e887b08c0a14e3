package app.data.dao;

import app.data.entity.AnimalEntity;
import m.a0.a.f.f;
import m.y.c;

import java.util.List;
import java.util.concurrent.Callable;

public class InsertAnimalsCallable implements Callable {

  public final AnimalDaoImpl dao;

  public final List<AnimalEntity> animals;

  public InsertAnimalsCallable(AnimalDaoImpl dao, List<AnimalEntity> animals) {
    this.dao = dao;
    this.animals = animals;
  }

  @Override
  public Object call() {
    // One statement serves the whole list. d() runs in the inner finally even if an insert throws,
    // and database.f() runs after it. An empty list still reaches j().
    dao.database.c();
    try {
      c<AnimalEntity> adapter = dao.insertionAdapter;
      f statement = adapter.a();
      try {
        for (AnimalEntity animal : animals) {
          adapter.e(statement, animal);
          statement.h.executeInsert();
        }
      } finally {
        adapter.d(statement);
      }
      dao.database.j();
      return null;
    } finally {
      dao.database.f();
    }
  }
}
