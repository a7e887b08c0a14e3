/*
 * Stores and reads animal rows in the Room table AnimalEntity and exposes each operation as an
 * RxJava Single or Completable. The constructor builds two reusable statements: an insert adapter
 * that maps every AnimalEntity field onto a column, and a shared DELETE statement. It keeps them
 * in public fields so that the separate Callable classes can run them. Each public method only
 * wraps a callable, so the database work runs when the returned Single or Completable is
 * subscribed, and again on every later subscription.
 */
package app.data.dao;

import androidx.annotation.NonNull;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.entity.AnimalEntity;
import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

/**
 * The three public fields are the state that the Callable classes reach through their dao
 * reference. The constructor sets all of them and they are final, so every callable sees the same
 * database and statements.
 */
public final class AnimalDaoImpl implements EntityStore {

  public final RoomDatabase database;

  /**
   * InsertAnimalsCallable passes the whole list to this adapter's insert inside one transaction.
   */
  public final EntityInsertionAdapter<AnimalEntity> insertionAdapter;

  /**
   * DeleteAllAnimalsCallable acquires this statement, executes it, and releases it in its finally
   * block after ending the transaction.
   */
  public final SharedSQLiteStatement deleteAllStatement;

  public AnimalDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<AnimalEntity>(database) {
      @NonNull
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, a row that clashes with an existing key replaces the stored row
        // instead of failing. There are 31 columns and 31 placeholders, and their order must match
        // the bind positions in bind().
        return "INSERT OR REPLACE INTO `AnimalEntity` (`id`,`name`,`note`,`category`,`zone`,`size`,`isBoid`,`thumbnailImageURL`,`thumbnailShadowImageURL`,`imageURL`,`shadowImageURL`,`effectImageURL`,`voiceFileURL`,`animationFileURL`,`bodyLength`,`bodyHeight`,`tailLength`,`bodyWeight`,`iucnStatus`,`mapImageUrl`,`distribution`,`habitatDetail`,`foods`,`activityTime`,`noteFeature`,`noteRelationshipWithPeople`,`noteEcology`,`academicName`,`academicOrder`,`academicFamily`,`academicGenus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Bind positions 1 to 31 follow the column order in createQuery(). A null String field is
      // bound as SQL NULL rather than skipped, so replacing a row with a null field leaves that
      // column NULL.
      @Override
      public void bind(SupportSQLiteStatement statement,
          AnimalEntity value) {
        // Position 1 is the id column, filled from the field animalId.
        if (value.animalId == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.animalId);
        }
        if (value.name == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.name);
        }
        if (value.note == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.note);
        }
        if (value.category == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.category);
        }
        if (value.zone == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.zone);
        }
        if (value.size == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.size);
        }
        // The primitive boolean has no null case. It is stored as 1 for true and 0 for false, and
        // QueryAnimalsCallable reads any non-zero value back as true.
        final int _tmp = value.isBoid ? 1 : 0;
        statement.bindLong(7, _tmp);
        if (value.thumbnailImageURL == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.thumbnailImageURL);
        }
        if (value.thumbnailShadowImageURL == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.thumbnailShadowImageURL);
        }
        if (value.imageURL == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.imageURL);
        }
        if (value.shadowImageURL == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.shadowImageURL);
        }
        if (value.effectImageURL == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.effectImageURL);
        }
        if (value.voiceFileURL == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.voiceFileURL);
        }
        if (value.animationFileURL == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.animationFileURL);
        }
        if (value.bodyLength == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.bodyLength);
        }
        if (value.bodyHeight == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.bodyHeight);
        }
        if (value.tailLength == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, value.tailLength);
        }
        if (value.bodyWeight == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, value.bodyWeight);
        }
        if (value.iucnStatus == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, value.iucnStatus);
        }
        if (value.mapImageUrl == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, value.mapImageUrl);
        }
        if (value.distribution == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, value.distribution);
        }
        if (value.habitatDetail == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, value.habitatDetail);
        }
        if (value.foods == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, value.foods);
        }
        if (value.activityTime == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, value.activityTime);
        }
        if (value.noteFeature == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, value.noteFeature);
        }
        if (value.noteRelationshipWithPeople == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, value.noteRelationshipWithPeople);
        }
        if (value.noteEcology == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, value.noteEcology);
        }
        if (value.academicName == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, value.academicName);
        }
        if (value.academicOrder == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, value.academicOrder);
        }
        if (value.academicFamily == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, value.academicFamily);
        }
        if (value.academicGenus == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, value.academicGenus);
        }
      }
    };
    // Deletes every row because there is no WHERE clause; DeleteAllAnimalsCallable discards the
    // returned row count.
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @NonNull
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM AnimalEntity";
        return _query;
      }
    };
  }

  /**
   * The query is acquired with zero arguments when this method is called, not when the Single is
   * subscribed. QueryAnimalsCallable gives it back to Room only in its finalize(). The Single
   * emits an empty list when the table has no rows.
   */
  @Override
  public Single<List<AnimalEntity>> queryAnimals() {
    return Single.fromCallable(new QueryAnimalsCallable(this, RoomSQLiteQuery.acquire("SELECT * FROM AnimalEntity", 0)));
  }

  @Override
  public Single<AnimalEntity> findAnimalById(String id) {
    // The single placeholder is bound to the given id right away, before any subscription.
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM AnimalEntity WHERE id = ?", 1);
    statement.bindString(1, id);
    return Single.fromCallable(new AnimalInfoQuery(this, statement));
  }

  /**
   * Completes after the DELETE commits inside a transaction. If the statement throws, the
   * transaction ends without being marked successful and the subscriber receives the error.
   */
  @Override
  public Completable deleteAllAnimals() {
    return Completable.fromCallable(new DeleteAllAnimalsCallable(this));
  }

  /**
   * Writes the whole list in one transaction, so if any insert throws, none of the rows is
   * committed. An empty list still completes normally.
   */
  @Override
  public Completable insertAnimals(List<AnimalEntity> animals) {
    return Completable.fromCallable(new InsertAnimalsCallable(this, animals));
  }
}
