/*
 * Room database for the single pray_record table, at schema version 1. createOpenHelper wires a
 * RoomOpenHelper to the nested delegate, which creates, validates and opens the schema and then
 * stores the live connection on the database. createInvalidationTracker lists pray_record so that
 * query observers are notified when the table changes. prayRecordDao hands out one lazily built
 * DAO per database instance. clearAllTables empties the table inside a transaction and then
 * compacts the file.
 */
package com.ixrenex.labible.module.pray.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.ixrenex.labible.module.pray.db.dao.PrayRecordDao;
import com.ixrenex.labible.module.pray.db.dao.PrayRecordDao_Impl;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PrayDatabase_Impl extends PrayDatabase {
    /**
     * Holds the single DAO instance. It is volatile so that the unsynchronized first read in
     * prayRecordDao sees a fully constructed object published by another thread.
     */
    private volatile PrayRecordDao _prayRecordDao;

    @Override
    public void clearAllTables() {
        // Fails when called on the main thread, because the delete, the checkpoint and VACUUM all
        // block on disk I/O.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `pray_record`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction runs even if the DELETE throws. Without setTransactionSuccessful it
            // rolls the delete back, so the table is either fully cleared or left untouched.
            super.endTransaction();
            // Forces the write-ahead log into the main database file before compaction. The
            // returned cursor is closed straight away because only the side effect is wanted.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped when an outer
            // transaction is still open on this connection.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    @NonNull
    public InvalidationTracker createInvalidationTracker() {
        Map<String, String> shadowTablesMap = new HashMap<String, String>(0);
        Map<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
        // The shadow and view maps are empty because the schema has no FTS tables or views.
        // pray_record is the only table whose changes are tracked.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "pray_record");
    }

    @Override
    @NonNull
    public SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        // RoomOpenHelper compares the first hash with the one stored in room_master_table when
        // opening. It must stay equal to the value createAllTables inserts, or opening an existing
        // file is treated as a schema mismatch.
        final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new PrayDatabaseOpenDelegate(this), "3710da9aba724fc144e595ebd2369bfd", "8bb3f7a3b65744c65d034a2e7082c040");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openHelper).build();
        // The configured factory builds the real SQLite helper, and _openHelper is registered as
        // its callback so that the delegate sees create, upgrade and open events.
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    @NonNull
    public List<Migration> getAutoMigrations(
            @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations are declared, so any schema change needs a manual Migration or a
        // destructive fallback.
        final List<Migration> _autoMigrations = new ArrayList<Migration>();
        return _autoMigrations;
    }

    @Override
    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    @NonNull
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Registers whatever converters the DAO reports; PrayRecordDao_Impl currently reports
        // none.
        _typeConvertersMap.put(PrayRecordDao.class, PrayRecordDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public PrayRecordDao prayRecordDao() {
        // Double-checked locking: after the first build the fast path returns without taking the
        // lock, and the second null check inside the lock stops two racing threads from each
        // creating a DAO.
        if (_prayRecordDao != null) {
            return _prayRecordDao;
        } else {
            synchronized(this) {
                if(_prayRecordDao == null) {
                    _prayRecordDao = new PrayRecordDao_Impl(this);
                }
                return _prayRecordDao;
            }
        }
    }

    /**
     * Open delegate for schema version 1: creates, drops and checks pray_record and writes the
     * identity hash. It is nested here because it sets RoomDatabase's protected mDatabase and
     * reads mCallbacks, which only code inside a subclass may touch.
     */
    static final class PrayDatabaseOpenDelegate extends RoomOpenHelper.Delegate {
        private final PrayDatabase_Impl database;

        PrayDatabaseOpenDelegate(PrayDatabase_Impl database) {
            // Passes schema version 1 to RoomOpenHelper; this number has to change together with
            // the table definitions and the identity hash.
            super(1);
            this.database = database;
        }

        @Override
        public void createAllTables(@NonNull SupportSQLiteDatabase db) {
            // id is the only column allowed to be null-generated (AUTOINCREMENT), and all other
            // columns reject nulls. onValidateSchema must describe exactly these columns.
            db.execSQL("CREATE TABLE IF NOT EXISTS `pray_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pray_timestamp` INTEGER NOT NULL, `pray_date` TEXT NOT NULL, `day_of_week` INTEGER NOT NULL, `pray_type` INTEGER NOT NULL)");
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // Row 42 is the fixed slot that holds the identity hash. INSERT OR REPLACE overwrites
            // that slot instead of adding a duplicate row.
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3710da9aba724fc144e595ebd2369bfd')");
        }

        @Override
        public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
            db.execSQL("DROP TABLE IF EXISTS `pray_record`");
            // mCallbacks may be null when no callbacks were registered, so the loop is guarded.
            // Each callback learns that the data was discarded.
            if (database.mCallbacks != null) {
                for (RoomDatabase.Callback callback : database.mCallbacks) {
                    callback.onDestructiveMigration(db);
                }
            }
        }

        @Override
        public void onCreate(@NonNull SupportSQLiteDatabase db) {
            if (database.mCallbacks != null) {
                for (RoomDatabase.Callback callback : database.mCallbacks) {
                    callback.onCreate(db);
                }
            }
        }

        @Override
        public void onOpen(@NonNull SupportSQLiteDatabase db) {
            // Publishes the open connection to RoomDatabase before the tracker and the callbacks
            // run, since both may issue queries through it.
            database.mDatabase = db;
            database.internalInitInvalidationTracker(db);
            if (database.mCallbacks != null) {
                for (RoomDatabase.Callback callback : database.mCallbacks) {
                    callback.onOpen(db);
                }
            }
        }

        @Override
        public void onPreMigrate(@NonNull SupportSQLiteDatabase db) {
            // Removes FTS sync triggers so that migration steps run without them. This schema
            // defines no FTS tables.
            DBUtil.dropFtsSyncTriggers(db);
        }

        @Override
        public void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
        }

        @Override
        @NonNull
        public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
            // Rebuilds the expected table from the entity definition and compares it with what
            // TableInfo.read finds on disk. id carries primary-key position 1 and every other
            // column carries 0.
            HashMap<String, TableInfo.Column> columns = new HashMap<>(5);
            columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
            columns.put("pray_timestamp", new TableInfo.Column("pray_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            columns.put("pray_date", new TableInfo.Column("pray_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            columns.put("day_of_week", new TableInfo.Column("day_of_week", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            columns.put("pray_type", new TableInfo.Column("pray_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            TableInfo expected = new TableInfo("pray_record", columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
            TableInfo found = TableInfo.read(db, "pray_record");
            // On any mismatch in columns, types, nullability or keys, opening fails with a message
            // that shows both the expected and the found table.
            if (!expected.equals(found)) {
                return new RoomOpenHelper.ValidationResult(false, "pray_record(com.ixrenex.labible.module.pray.db.bean.PrayRecord).\n Expected:\n" + expected + "\n Found:\n" + found);
            }
            return new RoomOpenHelper.ValidationResult(true, null);
        }
    }
}
