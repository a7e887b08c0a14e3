package app.data.dao;

import app.data.entity.AnimalEntity;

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
    // The adapter reuses one statement for the whole list. endTransaction() runs even if an
    // insert throws. An empty list still reaches setTransactionSuccessful().
    dao.database.beginTransaction();
    try {
      dao.insertionAdapter.insert(animals);
      dao.database.setTransactionSuccessful();
      return null;
    } finally {
      dao.database.endTransaction();
    }
  }
}
