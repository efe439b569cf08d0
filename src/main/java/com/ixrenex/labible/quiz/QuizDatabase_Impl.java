/*
 * Builds the Room database for the quiz table. createOpenHelper wires a RoomOpenHelper to the open
 * delegate and the configured SQLite helper factory, createInvalidationTracker watches quiz_info,
 * and quizDao lazily creates one shared DAO. The two package-level helpers let the delegate read
 * the registered callbacks and attach the opened database, which also starts the invalidation
 * tracker. clearAllTables empties quiz_info and then compacts the file.
 */
package com.ixrenex.labible.quiz;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class QuizDatabase_Impl extends QuizDatabase {
   /**
    * volatile so that the unlocked first read in quizDao sees a DAO fully built by another thread.
    */
   private volatile QuizDao _quizDao;

   // RoomDatabase keeps these protected: the open delegate reaches them through this subclass.
   List<? extends RoomDatabase.Callback> callbacks() {
      return mCallbacks;
   }

   void attach(SupportSQLiteDatabase database) {
      mDatabase = database;
      internalInitInvalidationTracker(database);
   }

   @Override
   public void clearAllTables() {
      // Throws when called on the main thread, so clearing must run elsewhere.
      super.assertNotMainThread();
      SupportSQLiteDatabase database = super.getOpenHelper().getWritableDatabase();

      try {
         super.beginTransaction();
         database.execSQL("DELETE FROM `quiz_info`");
         super.setTransactionSuccessful();
      } finally {
         super.endTransaction();
         // Runs in the finally block, so the checkpoint and VACUUM happen even if the delete
         // failed; the checkpoint moves write-ahead log content into the main file before
         // compaction.
         database.query("PRAGMA wal_checkpoint(FULL)").close();
         // VACUUM cannot run inside a transaction, so it is skipped when an outer transaction is
         // still open after endTransaction.
         if (!database.inTransaction()) {
            database.execSQL("VACUUM");
         }

      }

   }

   @Override
   @NonNull
   public InvalidationTracker createInvalidationTracker() {
      HashMap<String, String> shadowTables = new HashMap<>(0);
      HashMap<String, Set<String>> viewTables = new HashMap<>(0);
      return new InvalidationTracker(this, shadowTables, viewTables, new String[]{"quiz_info"});
   }

   @Override
   @NonNull
   public SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration configuration) {
      // The two strings are the identity hashes RoomOpenHelper compares against those stored in
      // the database when it opens.
      RoomOpenHelper helper = new RoomOpenHelper(configuration, new QuizDatabaseOpenDelegate(this), "c39d0e7f4b1b9fa60e9983f4c704b137", "e0f9947f4d781c1b065c0f68bbd6a379");
      SupportSQLiteOpenHelper.Configuration helperConfiguration = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(helper).build();
      SupportSQLiteOpenHelper openHelper = configuration.sqliteOpenHelperFactory.create(helperConfiguration);
      return openHelper;
   }

   @Override
   @NonNull
   public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
      return new ArrayList();
   }

   @Override
   @NonNull
   public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
      return new HashSet();
   }

   @Override
   @NonNull
   public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
      HashMap converters = new HashMap();
      converters.put(QuizDao.class, QuizDao_Impl.getRequiredConverters());
      return converters;
   }

   @Override
   public QuizDao quizDao() {
      // Double-checked locking: the fast path avoids the lock once the DAO exists, and the second
      // null check inside the lock stops two threads from each building one.
      if (this._quizDao != null) {
         return this._quizDao;
      } else {
         QuizDao dao;
         synchronized(this) {
            if (this._quizDao == null) {
               this._quizDao = new QuizDao_Impl(this);
            }

            dao = this._quizDao;
         }

         return dao;
      }
   }
}
