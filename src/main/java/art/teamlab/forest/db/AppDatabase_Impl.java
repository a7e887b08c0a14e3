/*
 * Room database implementation for three tables: a one-column contents version table, a wide
 * animal table keyed by a text id, and a caught count table keyed by id. createOpenHelper builds a
 * RoomOpenHelper delegate whose callbacks create, drop, validate and open the schema, and hands it
 * to the configured SQLite helper factory. clearAllTables empties every table in one transaction
 * and then checkpoints and vacuums the file. createInvalidationTracker watches the same three
 * table names. Three getters each lazily build one DAO and cache it in a volatile field under the
 * database's own lock.
 */
package art.teamlab.forest.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import app.data.dao.AnimalDaoImpl;
import app.data.dao.CaughtCountDaoImpl;
import app.data.dao.ContentsVersionDaoImpl;
import app.data.dao.EntityQuery;
import app.data.dao.EntityStore;
import app.data.dao.EntityWriter;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile, so the unlocked first read in getPrimaryDao sees a fully built DAO once another
     * thread has published it. It stays null until the first call.
     */
    public volatile EntityStore animalDao;

    /**
     * Cached by getSecondaryDao under the same double-checked scheme as animalDao.
     */
    public volatile EntityQuery caughtCountDao;

    /**
     * Cached by getTertiaryDao under the same double-checked scheme as animalDao.
     */
    public volatile EntityWriter contentsVersionDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The 1 passed to the delegate is the schema version. RoomOpenHelper calls the callbacks
        // below when the file is created, opened or destructively migrated.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Statements run directly on the wrapped platform database
                final FrameworkSQLiteDatabase frameworkDb = (FrameworkSQLiteDatabase) db;
                // IF NOT EXISTS makes each statement a no-op when the table is already there.
                // Every column, nullability and primary key here must agree with the expectations
                // in onValidateSchema, or validation rejects the file.
                frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `ContentsVersionEntity` (`contentsVersion` TEXT NOT NULL, PRIMARY KEY(`contentsVersion`))");
                frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `AnimalEntity` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `note` TEXT, `category` TEXT NOT NULL, `zone` TEXT NOT NULL, `size` TEXT NOT NULL, `isBoid` INTEGER NOT NULL, `thumbnailImageURL` TEXT NOT NULL, `thumbnailShadowImageURL` TEXT NOT NULL, `imageURL` TEXT NOT NULL, `shadowImageURL` TEXT NOT NULL, `effectImageURL` TEXT NOT NULL, `voiceFileURL` TEXT, `animationFileURL` TEXT NOT NULL, `bodyLength` TEXT, `bodyHeight` TEXT, `tailLength` TEXT, `bodyWeight` TEXT, `iucnStatus` TEXT, `mapImageUrl` TEXT NOT NULL, `distribution` TEXT, `habitatDetail` TEXT, `foods` TEXT, `activityTime` TEXT, `noteFeature` TEXT, `noteRelationshipWithPeople` TEXT, `noteEcology` TEXT, `academicName` TEXT, `academicOrder` TEXT, `academicFamily` TEXT, `academicGenus` TEXT, PRIMARY KEY(`id`))");
                frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `CaughtCountEntity` (`id` TEXT NOT NULL, `caughtCount` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // room_master_table holds the schema identity hash that RoomOpenHelper compares on
                // later opens.
                frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on a fixed id keeps exactly one identity row, overwriting it
                // rather than adding another. The hash literal must stay identical to the first
                // hash string passed to RoomOpenHelper at the end of this delegate.
                frameworkDb.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a8cfd3379aac3f4bd565865961604b28')");
            }

            // Drops the three entity tables but leaves room_master_table. It then tells every
            // registered callback that a destructive migration happened.
            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `ContentsVersionEntity`");
                db.execSQL("DROP TABLE IF EXISTS `AnimalEntity`");
                db.execSQL("DROP TABLE IF EXISTS `CaughtCountEntity`");
                // The guard skips notification entirely when no callback list is set.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(db);
                    }
                }
            }

            // mDatabase is assigned first so that the invalidation tracker and the callbacks,
            // which run after it, all see the open database.
            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(db);
                    }
                }
            }

            // Rebuilds the expected TableInfo for each table and compares it with TableInfo.read
            // from the file, one table at a time. The first mismatch returns false with an
            // Expected/Found message and stops, so later tables go unchecked. Only when all three
            // match is the result valid.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                final HashMap<String, TableInfo.Column> _columnsContentsVersionEntity = new HashMap<String, TableInfo.Column>(1);
                // Column arguments are the name, the declared type, the not-null flag, the
                // position in the primary key (0 when not part of it) and the default value.
                // contentsVersion is the sole key column, so its position is 1.
                _columnsContentsVersionEntity.put("contentsVersion", new TableInfo.Column("contentsVersion", "TEXT", true, 1, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysContentsVersionEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesContentsVersionEntity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoContentsVersionEntity = new TableInfo("ContentsVersionEntity", _columnsContentsVersionEntity, _foreignKeysContentsVersionEntity, _indicesContentsVersionEntity);
                final TableInfo _existingContentsVersionEntity = TableInfo.read(db, "ContentsVersionEntity");
                if (!_infoContentsVersionEntity.equals(_existingContentsVersionEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "ContentsVersionEntity(art.teamlab.forest.db.entity.ContentsVersionEntity).\n"
                            + " Expected:\n" + _infoContentsVersionEntity + "\n"
                            + " Found:\n" + _existingContentsVersionEntity);
                }
                final HashMap<String, TableInfo.Column> _columnsAnimalEntity = new HashMap<String, TableInfo.Column>(31);
                _columnsAnimalEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsAnimalEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                // note is nullable (false) and not a key (0), matching the `note` TEXT column
                // created without NOT NULL. For example, if the file declared it NOT NULL,
                // TableInfo.equals would fail and the whole AnimalEntity table would be reported.
                _columnsAnimalEntity.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, 1));
                _columnsAnimalEntity.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, 1));
                _columnsAnimalEntity.put("zone", new TableInfo.Column("zone", "TEXT", true, 0, null, 1));
                _columnsAnimalEntity.put("size", new TableInfo.Column("size", "TEXT", true, 0, null, 1));
                _columnsAnimalEntity.put("isBoid", new TableInfo.Column("isBoid", "INTEGER", true, 0, null, 1));
                _columnsAnimalEntity.put("thumbnailImageURL", new TableInfo.Column("thumbnailImageURL", "TEXT", true, 0, null, 1));
                _columnsAnimalEntity.put("thumbnailShadowImageURL", new TableInfo.Column("thumbnailShadowImageURL", "TEXT", true, 0, null, 1));
                _columnsAnimalEntity.put("imageURL", new TableInfo.Column("imageURL", "TEXT", true, 0, null, 1));
                _columnsAnimalEntity.put("shadowImageURL", new TableInfo.Column("shadowImageURL", "TEXT", true, 0, null, 1));
                _columnsAnimalEntity.put("effectImageURL", new TableInfo.Column("effectImageURL", "TEXT", true, 0, null, 1));
                _columnsAnimalEntity.put("voiceFileURL", new TableInfo.Column("voiceFileURL", "TEXT", false, 0, null, 1));
                _columnsAnimalEntity.put("animationFileURL", new TableInfo.Column("animationFileURL", "TEXT", true, 0, null, 1));
                _columnsAnimalEntity.put("bodyLength", new TableInfo.Column("bodyLength", "TEXT", false, 0, null, 1));
                _columnsAnimalEntity.put("bodyHeight", new TableInfo.Column("bodyHeight", "TEXT", false, 0, null, 1));
                _columnsAnimalEntity.put("tailLength", new TableInfo.Column("tailLength", "TEXT", false, 0, null, 1));
                _columnsAnimalEntity.put("bodyWeight", new TableInfo.Column("bodyWeight", "TEXT", false, 0, null, 1));
                _columnsAnimalEntity.put("iucnStatus", new TableInfo.Column("iucnStatus", "TEXT", false, 0, null, 1));
                _columnsAnimalEntity.put("mapImageUrl", new TableInfo.Column("mapImageUrl", "TEXT", true, 0, null, 1));
                _columnsAnimalEntity.put("distribution", new TableInfo.Column("distribution", "TEXT", false, 0, null, 1));
                _columnsAnimalEntity.put("habitatDetail", new TableInfo.Column("habitatDetail", "TEXT", false, 0, null, 1));
                _columnsAnimalEntity.put("foods", new TableInfo.Column("foods", "TEXT", false, 0, null, 1));
                _columnsAnimalEntity.put("activityTime", new TableInfo.Column("activityTime", "TEXT", false, 0, null, 1));
                _columnsAnimalEntity.put("noteFeature", new TableInfo.Column("noteFeature", "TEXT", false, 0, null, 1));
                _columnsAnimalEntity.put("noteRelationshipWithPeople", new TableInfo.Column("noteRelationshipWithPeople", "TEXT", false, 0, null, 1));
                _columnsAnimalEntity.put("noteEcology", new TableInfo.Column("noteEcology", "TEXT", false, 0, null, 1));
                _columnsAnimalEntity.put("academicName", new TableInfo.Column("academicName", "TEXT", false, 0, null, 1));
                _columnsAnimalEntity.put("academicOrder", new TableInfo.Column("academicOrder", "TEXT", false, 0, null, 1));
                _columnsAnimalEntity.put("academicFamily", new TableInfo.Column("academicFamily", "TEXT", false, 0, null, 1));
                _columnsAnimalEntity.put("academicGenus", new TableInfo.Column("academicGenus", "TEXT", false, 0, null, 1));
                // No foreign keys or indices are expected, so a file holding any on this table
                // fails the comparison.
                final HashSet<TableInfo.ForeignKey> _foreignKeysAnimalEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAnimalEntity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAnimalEntity = new TableInfo("AnimalEntity", _columnsAnimalEntity, _foreignKeysAnimalEntity, _indicesAnimalEntity);
                final TableInfo _existingAnimalEntity = TableInfo.read(db, "AnimalEntity");
                if (!_infoAnimalEntity.equals(_existingAnimalEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "AnimalEntity(art.teamlab.forest.db.entity.AnimalEntity).\n"
                            + " Expected:\n" + _infoAnimalEntity + "\n"
                            + " Found:\n" + _existingAnimalEntity);
                }
                // Like ContentsVersionEntity, id is the single primary-key column (position 1);
                // caughtCount is a non-null INTEGER outside the key.
                final HashMap<String, TableInfo.Column> _columnsCaughtCountEntity = new HashMap<String, TableInfo.Column>(2);
                _columnsCaughtCountEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsCaughtCountEntity.put("caughtCount", new TableInfo.Column("caughtCount", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCaughtCountEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCaughtCountEntity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCaughtCountEntity = new TableInfo("CaughtCountEntity", _columnsCaughtCountEntity, _foreignKeysCaughtCountEntity, _indicesCaughtCountEntity);
                final TableInfo _existingCaughtCountEntity = TableInfo.read(db, "CaughtCountEntity");
                if (!_infoCaughtCountEntity.equals(_existingCaughtCountEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "CaughtCountEntity(art.teamlab.forest.db.entity.CaughtCountEntity).\n"
                            + " Expected:\n" + _infoCaughtCountEntity + "\n"
                            + " Found:\n" + _existingCaughtCountEntity);
                }
                // Reached only after all three comparisons matched; a null message accompanies a
                // valid result.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "a8cfd3379aac3f4bd565865961604b28", "06b780cd73f2f89cfd51895518284644");
        final Context context = config.context;
        final String name = config.name;
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The database name from config is passed on unchanged, and the RoomOpenHelper above
        // becomes the callback that the platform helper drives.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(_openCallback).build();
        // The factory from the configuration decides which SupportSQLiteOpenHelper implementation
        // is built around this configuration.
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread unless main-thread queries were allowed for this
        // database.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All three deletes share one transaction. If a statement throws,
            // setTransactionSuccessful is skipped, so either every table is emptied or none is.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `ContentsVersionEntity`");
            _db.execSQL("DELETE FROM `AnimalEntity`");
            _db.execSQL("DELETE FROM `CaughtCountEntity`");
            super.setTransactionSuccessful();
        } finally {
            // The finally block always ends the transaction, even after a failed delete, before
            // any file maintenance runs.
            super.endTransaction();
            // A full WAL checkpoint writes logged pages back to the main file. The returned cursor
            // is closed at once because only the side effect is wanted.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite rejects VACUUM inside a transaction. So when clearAllTables is called while
            // an outer transaction is still open on this connection, the vacuum is skipped.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views exist, so both maps are empty. The tracked names must match
        // the CREATE statements for change notifications to reach observers of those tables.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ContentsVersionEntity", "AnimalEntity", "CaughtCountEntity");
    }

    /**
     * Double-checked lazy creation. The unlocked read returns a cached DAO cheaply. The second
     * null check under the lock stops two threads that both saw null from building two instances,
     * so later calls all get the same AnimalDaoImpl.
     */
    @Override
    public EntityStore getPrimaryDao() {
        if (animalDao != null) {
            return animalDao;
        } else {
            synchronized(this) {
                if(animalDao == null) {
                    animalDao = new AnimalDaoImpl(this);
                }
                return animalDao;
            }
        }
    }

    /**
     * Same double-checked scheme as getPrimaryDao, caching one CaughtCountDaoImpl in
     * caughtCountDao.
     */
    @Override
    public EntityQuery getSecondaryDao() {
        if (caughtCountDao != null) {
            return caughtCountDao;
        } else {
            synchronized(this) {
                if(caughtCountDao == null) {
                    caughtCountDao = new CaughtCountDaoImpl(this);
                }
                return caughtCountDao;
            }
        }
    }

    /**
     * Same scheme for ContentsVersionDaoImpl. All three getters lock on this database, so their
     * first calls serialize with one another.
     */
    @Override
    public EntityWriter getTertiaryDao() {
        if (contentsVersionDao != null) {
            return contentsVersionDao;
        } else {
            synchronized(this) {
                if(contentsVersionDao == null) {
                    contentsVersionDao = new ContentsVersionDaoImpl(this);
                }
                return contentsVersionDao;
            }
        }
    }
}
