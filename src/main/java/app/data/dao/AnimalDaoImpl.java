package app.data.dao;

import androidx.annotation.NonNull;

import app.data.entity.AnimalEntity;
import m.a0.a.f.f;
import m.y.c;
import m.y.g;
import m.y.o_2;

/**
 * Owns the insert and delete-all statements that InsertAnimalsCallable, DeleteAllAnimalsCallable
 * and QueryAnimalsCallable use against the database field.
 */
public final class AnimalDaoImpl implements EntityStore {

  public final g database;

  public final c<AnimalEntity> insertionAdapter;

  public final o_2 deleteAllStatement;

  public AnimalDaoImpl(g database) {
    this.database = database;
    this.insertionAdapter = new c<AnimalEntity>(database) {
      @NonNull
      @Override
      public String c() {
        // With INSERT OR REPLACE, a row that clashes with an existing key replaces the stored row
        // instead of failing. There are 31 columns and 31 placeholders, and their order must match
        // the bind positions in e() and the read order in QueryAnimalsCallable.
        return "INSERT OR REPLACE INTO `AnimalEntity` (`id`,`name`,`note`,`category`,`zone`,`size`,`isBoid`,`thumbnailImageURL`,`thumbnailShadowImageURL`,`imageURL`,`shadowImageURL`,`effectImageURL`,`voiceFileURL`,`animationFileURL`,`bodyLength`,`bodyHeight`,`tailLength`,`bodyWeight`,`iucnStatus`,`mapImageUrl`,`distribution`,`habitatDetail`,`foods`,`activityTime`,`noteFeature`,`noteRelationshipWithPeople`,`noteEcology`,`academicName`,`academicOrder`,`academicFamily`,`academicGenus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void e(f statement,
          AnimalEntity value) {
        // Bind positions start at 1, as in SQLite, and each must match its column in the SQL
        // above. Every position is bound on every call, null or not. So when InsertAnimalsCallable
        // reuses one statement, no value from the previous animal carries over.
        if (value.animalId == null) {
          statement.g.bindNull(1);
        } else {
          statement.g.bindString(1, value.animalId);
        }
        if (value.name == null) {
          statement.g.bindNull(2);
        } else {
          statement.g.bindString(2, value.name);
        }
        if (value.note == null) {
          statement.g.bindNull(3);
        } else {
          statement.g.bindString(3, value.note);
        }
        if (value.category == null) {
          statement.g.bindNull(4);
        } else {
          statement.g.bindString(4, value.category);
        }
        if (value.zone == null) {
          statement.g.bindNull(5);
        } else {
          statement.g.bindString(5, value.zone);
        }
        if (value.size == null) {
          statement.g.bindNull(6);
        } else {
          statement.g.bindString(6, value.size);
        }
        // SQLite has no boolean type, so isBoid is stored as 1 or 0. QueryAnimalsCallable reads
        // any nonzero value back as true.
        final int _tmp = value.isBoid ? 1 : 0;
        statement.g.bindLong(7, _tmp);
        if (value.thumbnailImageURL == null) {
          statement.g.bindNull(8);
        } else {
          statement.g.bindString(8, value.thumbnailImageURL);
        }
        if (value.thumbnailShadowImageURL == null) {
          statement.g.bindNull(9);
        } else {
          statement.g.bindString(9, value.thumbnailShadowImageURL);
        }
        if (value.imageURL == null) {
          statement.g.bindNull(10);
        } else {
          statement.g.bindString(10, value.imageURL);
        }
        if (value.shadowImageURL == null) {
          statement.g.bindNull(11);
        } else {
          statement.g.bindString(11, value.shadowImageURL);
        }
        if (value.effectImageURL == null) {
          statement.g.bindNull(12);
        } else {
          statement.g.bindString(12, value.effectImageURL);
        }
        if (value.voiceFileURL == null) {
          statement.g.bindNull(13);
        } else {
          statement.g.bindString(13, value.voiceFileURL);
        }
        if (value.animationFileURL == null) {
          statement.g.bindNull(14);
        } else {
          statement.g.bindString(14, value.animationFileURL);
        }
        // bodyLength, bodyHeight, tailLength and bodyWeight are stored as text. No numeric
        // conversion happens here.
        if (value.bodyLength == null) {
          statement.g.bindNull(15);
        } else {
          statement.g.bindString(15, value.bodyLength);
        }
        if (value.bodyHeight == null) {
          statement.g.bindNull(16);
        } else {
          statement.g.bindString(16, value.bodyHeight);
        }
        if (value.tailLength == null) {
          statement.g.bindNull(17);
        } else {
          statement.g.bindString(17, value.tailLength);
        }
        if (value.bodyWeight == null) {
          statement.g.bindNull(18);
        } else {
          statement.g.bindString(18, value.bodyWeight);
        }
        if (value.iucnStatus == null) {
          statement.g.bindNull(19);
        } else {
          statement.g.bindString(19, value.iucnStatus);
        }
        if (value.mapImageUrl == null) {
          statement.g.bindNull(20);
        } else {
          statement.g.bindString(20, value.mapImageUrl);
        }
        if (value.distribution == null) {
          statement.g.bindNull(21);
        } else {
          statement.g.bindString(21, value.distribution);
        }
        if (value.habitatDetail == null) {
          statement.g.bindNull(22);
        } else {
          statement.g.bindString(22, value.habitatDetail);
        }
        if (value.foods == null) {
          statement.g.bindNull(23);
        } else {
          statement.g.bindString(23, value.foods);
        }
        if (value.activityTime == null) {
          statement.g.bindNull(24);
        } else {
          statement.g.bindString(24, value.activityTime);
        }
        if (value.noteFeature == null) {
          statement.g.bindNull(25);
        } else {
          statement.g.bindString(25, value.noteFeature);
        }
        if (value.noteRelationshipWithPeople == null) {
          statement.g.bindNull(26);
        } else {
          statement.g.bindString(26, value.noteRelationshipWithPeople);
        }
        if (value.noteEcology == null) {
          statement.g.bindNull(27);
        } else {
          statement.g.bindString(27, value.noteEcology);
        }
        if (value.academicName == null) {
          statement.g.bindNull(28);
        } else {
          statement.g.bindString(28, value.academicName);
        }
        if (value.academicOrder == null) {
          statement.g.bindNull(29);
        } else {
          statement.g.bindString(29, value.academicOrder);
        }
        if (value.academicFamily == null) {
          statement.g.bindNull(30);
        } else {
          statement.g.bindString(30, value.academicFamily);
        }
        if (value.academicGenus == null) {
          statement.g.bindNull(31);
        } else {
          statement.g.bindString(31, value.academicGenus);
        }
      }
    };
    // There is no WHERE clause, so this removes every row of AnimalEntity.
    this.deleteAllStatement = new o_2(database) {
      @NonNull
      @Override
      public String c() {
        final String _query = "DELETE FROM AnimalEntity";
        return _query;
      }
    };
  }
}
