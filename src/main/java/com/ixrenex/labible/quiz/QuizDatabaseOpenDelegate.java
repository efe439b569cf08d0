/*
 * Supplies Room with a single-table schema, quiz_info at version 1. It creates and drops that
 * table, checks on open that the table on disk has the expected columns, and forwards lifecycle
 * events to the callbacks registered on the owning QuizDatabase_Impl. RoomOpenHelper decides when
 * each hook runs, and a failed validation result is reported with the Expected and Found table
 * descriptions.
 */
package com.ixrenex.labible.quiz;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class QuizDatabaseOpenDelegate extends RoomOpenHelper.Delegate {
    /**
     * The owning database, used to read its callback list and, in onOpen, to attach the opened
     * connection.
     */
    public final QuizDatabase_Impl database;

    @Override
    public final void createAllTables(final SupportSQLiteDatabase database) {
        // update_time is the only nullable column; the notNull flags checked in onValidateSchema
        // must match these constraints.
        database.execSQL("CREATE TABLE IF NOT EXISTS `quiz_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `quiz_index` INTEGER NOT NULL, `question` TEXT NOT NULL, `answer` TEXT NOT NULL, `ref` TEXT NOT NULL, `error` TEXT NOT NULL, `level` INTEGER NOT NULL, `count` INTEGER NOT NULL, `update_time` INTEGER)");
        // Room stores a schema identity hash in this master table under the fixed id 42, and
        // INSERT OR REPLACE keeps a single such row.
        database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c39d0e7f4b1b9fa60e9983f4c704b137')");
    }

    @Override
    public final void dropAllTables(final SupportSQLiteDatabase database) {
        database.execSQL("DROP TABLE IF EXISTS `quiz_info`");
        // Callbacks learn of the destructive migration only after the table is dropped, and a null
        // list skips notification.
        List list = this.database.callbacks();
        if (list != null) {
            for (RoomDatabase.Callback callback : (List<RoomDatabase.Callback>) list) {
                callback.onDestructiveMigration(database);
            }
        }
    }

    @Override
    public final void onCreate(final SupportSQLiteDatabase database) {
        List list = this.database.callbacks();
        if (list != null) {
            for (RoomDatabase.Callback callback : (List<RoomDatabase.Callback>) list) {
                callback.onCreate(database);
            }
        }
    }

    @Override
    public final void onOpen(final SupportSQLiteDatabase database) {
        // The connection is attached before any callback's onOpen runs, so callbacks see a
        // database already bound to it.
        this.database.attach(database);
        List list = this.database.callbacks();
        if (list != null) {
            for (RoomDatabase.Callback callback : (List<RoomDatabase.Callback>) list) {
                callback.onOpen(database);
            }
        }
    }

    @Override
    public final void onPostMigrate(final SupportSQLiteDatabase db) {
    }

    @Override
    public final void onPreMigrate(final SupportSQLiteDatabase db) {
        // Removes Room's full-text-search sync triggers before a migration runs.
        DBUtil.dropFtsSyncTriggers(db);
    }

    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase database) {
        // Capacity 9 matches the nine columns added below.
        final HashMap<String, TableInfo.Column> hashMap = new HashMap<>(9);
        // A primary-key position of 1 marks id as the sole key column; every other column uses 0.
        hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        hashMap.put("quiz_index", new TableInfo.Column("quiz_index", "INTEGER", true, 0, null, 1));
        hashMap.put("question", new TableInfo.Column("question", "TEXT", true, 0, null, 1));
        hashMap.put("answer", new TableInfo.Column("answer", "TEXT", true, 0, null, 1));
        hashMap.put("ref", new TableInfo.Column("ref", "TEXT", true, 0, null, 1));
        hashMap.put("error", new TableInfo.Column("error", "TEXT", true, 0, null, 1));
        hashMap.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, 1));
        hashMap.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, 1));
        // notNull is false only here, mirroring the nullable update_time column.
        hashMap.put("update_time", new TableInfo.Column("update_time", "INTEGER", false, 0, null, 1));
        final TableInfo tableInfo = new TableInfo("quiz_info", hashMap, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo read = TableInfo.read(database, "quiz_info");
        // TableInfo equality compares columns, foreign keys and indices, so a missing, extra or
        // retyped column on disk fails validation.
        if (!tableInfo.equals(read)) {
            return new RoomOpenHelper.ValidationResult(false, "quiz_info(com.ixrenex.labible.quiz.QuizItem).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }

    public QuizDatabaseOpenDelegate(final QuizDatabase_Impl database) {
        // Passes schema version 1 to RoomOpenHelper.Delegate.
        super(1);
        this.database = database;
    }
}
