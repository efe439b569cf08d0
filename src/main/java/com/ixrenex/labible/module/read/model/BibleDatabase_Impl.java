/*
 * Room database implementation holding the schema for marks, notes and reading status.
 * createOpenHelper wires a RoomOpenHelper delegate that creates the tables on a fresh file,
 * validates them against the expected columns on each open, and drops them on a destructive
 * migration. The three DAO getters each build one DAO lazily per database instance with
 * double-checked locking, and every DAO runs its statements against this object. clearAllTables
 * empties all three tables in one transaction and then compacts the file.
 */
package com.ixrenex.labible.module.read.model;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.ixrenex.labible.module.read.dao.MarkDao;
import com.ixrenex.labible.module.read.dao.MarkDao_Impl;
import com.ixrenex.labible.module.read.dao.NoteDao;
import com.ixrenex.labible.module.read.dao.NoteDao_Impl;
import com.ixrenex.labible.module.read.dao.ReadStatusDao;
import com.ixrenex.labible.module.read.dao.ReadStatusDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database bible.db: the mark, note and status tables, schema version 1.
 */
public final class BibleDatabase_Impl extends BibleDatabase {
    /**
     * volatile lets a DAO published by one thread be seen fully by others on the lock-free fast
     * path of the getters below.
     */
    private volatile MarkDao _markDao;
    private volatile NoteDao _noteDao;
    private volatile ReadStatusDao _readStatusDao;

    @Override
    public void clearAllTables() {
        // Throws if called on the main thread, unless main-thread queries were allowed when the
        // database was built.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // One transaction around all three deletes, so either every table is emptied or, on
            // failure, none is.
            super.beginTransaction();
            // DELETE does not reset the AUTOINCREMENT counters, so new ids continue from the
            // highest ever used.
            _db.execSQL("DELETE FROM `mark`");
            _db.execSQL("DELETE FROM `note`");
            _db.execSQL("DELETE FROM `status`");
            super.setTransactionSuccessful();
        } finally {
            // Commits if setTransactionSuccessful ran, otherwise rolls back; the clean-up after it
            // runs in both cases.
            super.endTransaction();
            // Checkpoints the write-ahead log so the deletions are folded into the main file
            // before VACUUM.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
            // is still open on this connection.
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
        // With no shadow tables or views, the tracker watches just these three tables; the names
        // must match the CREATE statements for observers to be told of writes.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "mark", "note", "status");
    }

    @Override
    @NonNull
    public SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        // The identity hash is written into room_master_table on create and checked on every open.
        final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase db) {
                // Every column is NOT NULL and id is an AUTOINCREMENT primary key;
                // onValidateSchema below expects exactly these columns.
                db.execSQL("CREATE TABLE IF NOT EXISTS `mark` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bookId` TEXT NOT NULL, `bookName` TEXT NOT NULL, `chapter` INTEGER NOT NULL, `rowId` INTEGER NOT NULL, `rowStr` TEXT NOT NULL, `updateTime` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `note` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bookId` TEXT NOT NULL, `bookName` TEXT NOT NULL, `chapter` INTEGER NOT NULL, `rowId` INTEGER NOT NULL, `rowStr` TEXT NOT NULL, `content` TEXT NOT NULL, `updateTime` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `status` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bookId` TEXT NOT NULL, `chapter` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `row` INTEGER NOT NULL)");
                // Room's bookkeeping table, holding the identity hash in a single row with the
                // fixed id 42; INSERT OR REPLACE keeps it to one row.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a87e992e64bfeccd2baaaf5c5935e5cb')");
            }

            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
                // Used when Room falls back to a destructive migration; all user data in the three
                // tables is lost.
                db.execSQL("DROP TABLE IF EXISTS `mark`");
                db.execSQL("DROP TABLE IF EXISTS `note`");
                db.execSQL("DROP TABLE IF EXISTS `status`");
                // mCallbacks may be null when the builder added no callbacks, so every loop here
                // is guarded.
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        // Each registered callback hears of the destructive migration after the
                        // tables are gone.
                        _callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
                // Runs only when the file is first created, after createAllTables.
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                // mDatabase is set before the tracker and callbacks run, so callbacks can already
                // issue queries through this database.
                mDatabase = db;
                // Sets up the tracking on this connection that lets writes to mark, note and
                // status notify observers.
                internalInitInvalidationTracker(db);
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(@NonNull SupportSQLiteDatabase db) {
                // Runs before any migration; there are no FTS tables in this schema.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
            }

            @Override
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
                // Column arguments are name, type, not-null, primary-key position, default and
                // origin; id is position 1 and every other column 0.
                final HashMap<String, TableInfo.Column> _columnsMark = new HashMap<String, TableInfo.Column>(7);
                _columnsMark.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMark.put("bookId", new TableInfo.Column("bookId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMark.put("bookName", new TableInfo.Column("bookName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMark.put("chapter", new TableInfo.Column("chapter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMark.put("rowId", new TableInfo.Column("rowId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMark.put("rowStr", new TableInfo.Column("rowStr", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMark.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo _infoMark = new TableInfo("mark", _columnsMark, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                // Reads the table as it exists in the file; a missing table or any column
                // difference makes the comparison fail.
                final TableInfo _existingMark = TableInfo.read(db, "mark");
                if (!_infoMark.equals(_existingMark)) {
                    // Returning false makes Room refuse to open the database, with this text
                    // showing the expected against the found schema.
                    return new RoomOpenHelper.ValidationResult(false, "mark(com.ixrenex.labible.module.read.bean.Mark).\n Expected:\n" + _infoMark + "\n Found:\n" + _existingMark);
                }
                // Tables are checked in the order mark, note, status; the first mismatch returns,
                // so later tables are not checked.
                final HashMap<String, TableInfo.Column> _columnsNote = new HashMap<String, TableInfo.Column>(8);
                _columnsNote.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNote.put("bookId", new TableInfo.Column("bookId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNote.put("bookName", new TableInfo.Column("bookName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNote.put("chapter", new TableInfo.Column("chapter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNote.put("rowId", new TableInfo.Column("rowId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNote.put("rowStr", new TableInfo.Column("rowStr", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNote.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNote.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo _infoNote = new TableInfo("note", _columnsNote, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existingNote = TableInfo.read(db, "note");
                if (!_infoNote.equals(_existingNote)) {
                    return new RoomOpenHelper.ValidationResult(false, "note(com.ixrenex.labible.module.read.bean.Note).\n Expected:\n" + _infoNote + "\n Found:\n" + _existingNote);
                }
                final HashMap<String, TableInfo.Column> _columnsStatus = new HashMap<String, TableInfo.Column>(5);
                _columnsStatus.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStatus.put("bookId", new TableInfo.Column("bookId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStatus.put("chapter", new TableInfo.Column("chapter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStatus.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStatus.put("row", new TableInfo.Column("row", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo _infoStatus = new TableInfo("status", _columnsStatus, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existingStatus = TableInfo.read(db, "status");
                if (!_infoStatus.equals(_existingStatus)) {
                    return new RoomOpenHelper.ValidationResult(false, "status(com.ixrenex.labible.module.read.bean.ReadStatus).\n Expected:\n" + _infoStatus + "\n Found:\n" + _existingStatus);
                }
                // All three tables matched.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "a87e992e64bfeccd2baaaf5c5935e5cb", "a87e992e64bfeccd2baaaf5c5935e5cb");
        // A null config.name yields an in-memory database; otherwise the name is the file opened
        // under the app's database directory.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openHelper).build();
        // The factory comes from the builder configuration, so the SQLite implementation is chosen
        // there rather than here.
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    @NonNull
    public List<Migration> getAutoMigrations(
            @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // Schema version 1 has no automatic migrations.
        return new ArrayList<Migration>();
    }

    @Override
    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration specs are needed, so none must be supplied.
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    @NonNull
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each DAO interface to the converters it needs; all three lists are empty.
        final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(MarkDao.class, MarkDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(NoteDao.class, NoteDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(ReadStatusDao.class, ReadStatusDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public MarkDao markDao() {
        // Fast path without locking once the DAO exists.
        if (_markDao != null) {
            return _markDao;
        } else {
            synchronized(this) {
                // Checked again under the lock so two threads racing here still build only one
                // DAO.
                if (_markDao == null) {
                    _markDao = new MarkDao_Impl(this);
                }
                return _markDao;
            }
        }
    }

    @Override
    public NoteDao noteDao() {
        // Lock-free read once the note DAO has been built.
        if (_noteDao != null) {
            return _noteDao;
        } else {
            synchronized(this) {
                // The second check inside synchronized keeps a concurrent caller from replacing an
                // already built DAO.
                if (_noteDao == null) {
                    _noteDao = new NoteDao_Impl(this);
                }
                return _noteDao;
            }
        }
    }

    @Override
    public ReadStatusDao readStatusDao() {
        // Same double-checked pattern: no lock after the first build.
        if (_readStatusDao != null) {
            return _readStatusDao;
        } else {
            synchronized(this) {
                // Rechecked under the database's lock, so this instance only ever holds one
                // ReadStatusDao.
                if (_readStatusDao == null) {
                    _readStatusDao = new ReadStatusDao_Impl(this);
                }
                return _readStatusDao;
            }
        }
    }
}
