/*
 * Implements the quiz data-access interface over Room with fixed SQL. Two read queries pull
 * quiz_info rows and map all nine columns into QuizItem objects, a count query returns one number,
 * and an update writes an item back through an entity adapter inside a transaction. Each query
 * method acquires a pooled RoomSQLiteQuery, asserts it is not inside a suspending transaction, and
 * reads the cursor. Its finally block then closes the cursor and releases the query, so both are
 * returned even when mapping throws.
 */
package com.ixrenex.labible.quiz;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class QuizDao_Impl implements QuizDao {
   private final RoomDatabase __db;
   /**
    * Created from the database with id 0 and used only by updateItemTime.
    */
   private final EntityDeletionOrUpdateAdapter<QuizItem> __updateAdapterOfQuizItem;

   public QuizDao_Impl(@NonNull RoomDatabase database) {
      this.__db = database;
      this.__updateAdapterOfQuizItem = new EntityUpdateOrDeleteAdapter(database, 0);
   }

   @NonNull
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }

   @Override
   public int countQuiz() {
      // Returned only when the cursor has no row; an aggregate without GROUP BY yields one row, so
      // this is a fallback.
      byte defaultCount = 0;
      // Counts only rows whose count column equals 4, and count(id) skips rows with a NULL id. The
      // 0 is the number of bind arguments.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select count(id) from quiz_info where count = 4;", 0);
      this.__db.assertNotSuspendingTransaction();
      // false skips copying the cursor into memory, and null passes no cancellation signal.
      Cursor cursor = DBUtil.query(this.__db, query, false, null);

      int result;
      try {
         int count;
         if (cursor.moveToFirst()) {
            count = cursor.getInt(0);
         } else {
            count = defaultCount;
         }

         result = count;
      } finally {
         cursor.close();
         query.release();
      }

      return result;
   }

   @Override
   public List<QuizItem> selectNotifyQuiz() {
      // Picks one random row with count 2 but returns a list: it is empty when no row matches and
      // otherwise holds one item, so callers must check for emptiness.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM quiz_info WHERE count = 2 ORDER BY RANDOM() limit 1", 0);
      this.__db.assertNotSuspendingTransaction();
      Cursor cursor = DBUtil.query(this.__db, query, false, null);

      ArrayList result;
      try {
         // Column positions are looked up by name once, before the loop; a missing column throws
         // IllegalArgumentException, and SELECT * keeps all nine present.
         int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
         int quizIndexIndex = CursorUtil.getColumnIndexOrThrow(cursor, "quiz_index");
         int questionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "question");
         int answerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "answer");
         int refIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ref");
         int errorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "error");
         int levelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "level");
         int countIndex = CursorUtil.getColumnIndexOrThrow(cursor, "count");
         int updateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "update_time");
         // Sized from getCount so the list does not grow while rows are read.
         ArrayList items = new ArrayList(cursor.getCount());

         while(cursor.moveToNext()) {
            int id = cursor.getInt(idIndex);
            int quizIndex = cursor.getInt(quizIndexIndex);
            String question;
            // Each text column is checked with isNull first so that SQL NULL becomes Java null;
            // the integer columns id, quiz_index, level and count skip this check.
            if (cursor.isNull(questionIndex)) {
               question = null;
            } else {
               question = cursor.getString(questionIndex);
            }

            String answer;
            if (cursor.isNull(answerIndex)) {
               answer = null;
            } else {
               answer = cursor.getString(answerIndex);
            }

            String ref;
            if (cursor.isNull(refIndex)) {
               ref = null;
            } else {
               ref = cursor.getString(refIndex);
            }

            String error;
            if (cursor.isNull(errorIndex)) {
               error = null;
            } else {
               error = cursor.getString(errorIndex);
            }

            int level = cursor.getInt(levelIndex);
            int count = cursor.getInt(countIndex);
            // A nullable Long keeps a missing update time distinct from 0.
            Long updateTime;
            if (cursor.isNull(updateTimeIndex)) {
               updateTime = null;
            } else {
               updateTime = cursor.getLong(updateTimeIndex);
            }

            items.add(new QuizItem(id, quizIndex, question, answer, ref, error, level, count, updateTime));
         }

         result = items;
      } finally {
         cursor.close();
         query.release();
      }

      return result;
   }

   @Override
   public List<QuizItem> selectQuiz(int offset) {
      // Pages through rows with count 4, three at a time in level order: offset 0 gives the first
      // three and offset 3 the next three. Rows with equal level have no further ordering, so page
      // contents can vary between calls.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from quiz_info where count = 4 order by level limit 3 offset ?", 1);
      // Binds the offset to the single placeholder, whose position is 1 because SQLite bind
      // positions start at 1.
      query.bindLong(1, (long)offset);
      this.__db.assertNotSuspendingTransaction();
      Cursor cursor = DBUtil.query(this.__db, query, false, null);

      ArrayList result;
      try {
         int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
         int quizIndexIndex = CursorUtil.getColumnIndexOrThrow(cursor, "quiz_index");
         int questionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "question");
         int answerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "answer");
         int refIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ref");
         int errorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "error");
         int levelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "level");
         int countIndex = CursorUtil.getColumnIndexOrThrow(cursor, "count");
         int updateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "update_time");
         ArrayList items = new ArrayList(cursor.getCount());

         while(cursor.moveToNext()) {
            int id = cursor.getInt(idIndex);
            int quizIndex = cursor.getInt(quizIndexIndex);
            String question;
            if (cursor.isNull(questionIndex)) {
               question = null;
            } else {
               question = cursor.getString(questionIndex);
            }

            String answer;
            if (cursor.isNull(answerIndex)) {
               answer = null;
            } else {
               answer = cursor.getString(answerIndex);
            }

            String ref;
            if (cursor.isNull(refIndex)) {
               ref = null;
            } else {
               ref = cursor.getString(refIndex);
            }

            String error;
            if (cursor.isNull(errorIndex)) {
               error = null;
            } else {
               error = cursor.getString(errorIndex);
            }

            int level = cursor.getInt(levelIndex);
            int count = cursor.getInt(countIndex);
            Long updateTime;
            if (cursor.isNull(updateTimeIndex)) {
               updateTime = null;
            } else {
               updateTime = cursor.getLong(updateTimeIndex);
            }

            items.add(new QuizItem(id, quizIndex, question, answer, ref, error, level, count, updateTime));
         }

         result = items;
      } finally {
         cursor.close();
         query.release();
      }

      return result;
   }

   @Override
   public void updateItemTime(QuizItem item) {
      // The assert runs before beginTransaction, so a call from inside a suspending transaction
      // fails before a blocking one is opened.
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         // If the adapter throws, setTransactionSuccessful is skipped, and endTransaction in the
         // finally block rolls the update back.
         this.__updateAdapterOfQuizItem.handle(item);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }
}
