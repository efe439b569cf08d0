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

import dbdelegate.PrayDatabaseOpenDelegate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PrayDatabase_Impl extends PrayDatabase {
    private volatile PrayRecordDao _prayRecordDao;

    /**
     * Empties pray_record in a transaction, then checkpoints the WAL and vacuums so the freed
     * pages leave the file too. This must not run on the main thread.
     */
    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `pray_record`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction sits in finally so that a failed DELETE is rolled back instead of
            // leaving the transaction open.
            super.endTransaction();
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
        // There are no shadow tables or views, so only writes to pray_record notify observers.
        Map<String, String> shadowTablesMap = new HashMap<String, String>(0);
        Map<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "pray_record");
    }

    @Override
    @NonNull
    public SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        // RoomOpenHelper checks these two hash strings against the schema stored in the database
        // when it opens, so they must change together with the schema.
        final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new PrayDatabaseOpenDelegate(this), "3710da9aba724fc144e595ebd2369bfd", "8bb3f7a3b65744c65d034a2e7082c040");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openHelper).build();
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    @NonNull
    public List<Migration> getAutoMigrations(
            @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations are declared, so the list is always empty.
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
        _typeConvertersMap.put(PrayRecordDao.class, PrayRecordDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public PrayRecordDao prayRecordDao() {
        // Double-checked lazy creation. The volatile field lets threads that skip the lock see a
        // fully built DAO, and the second check inside the lock stops two instances being made.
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
}
