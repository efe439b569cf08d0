/*
 * Runs a WorkSpec DAO query and returns either the first column of every row as strings (kind 0,
 * inside a transaction) or the first row's first column as a Long (any other kind). Both kinds
 * release the query in finalize rather than in call.
 */
package app.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.work.impl.model.WorkSpecDao_Impl;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class WorkSpecCallable implements Callable {
   public final int kind;
   public final RoomSQLiteQuery query;
   public final WorkSpecDao_Impl dao;

   public WorkSpecCallable(WorkSpecDao_Impl dao, RoomSQLiteQuery query, int kind) {
      this.kind = kind;
      this.dao = dao;
      this.query = query;
   }

   @Override
   public final Object call() {
      switch(this.kind) {
      case 0: {
         WorkSpecDao_Impl workSpecDao = this.dao;
         workSpecDao.__db.beginTransaction();

         ArrayList result;
         try {
            Cursor cursor = DBUtil.query(workSpecDao.__db, this.query, false, null);

            try {
               // Presizing to the row count avoids growing the list; rows are added in cursor
               // order.
               result = new ArrayList(cursor.getCount());

               while(cursor.moveToNext()) {
                  result.add(cursor.getString(0));
               }

               // Marked successful only after every row is read, so a failed read rolls the
               // transaction back.
               workSpecDao.__db.setTransactionSuccessful();
            } finally {
               cursor.close();
            }
         } finally {
            workSpecDao.__db.endTransaction();
         }

         return result;
      }
      default: {
         RoomDatabase database = this.dao.__db;
         RoomSQLiteQuery roomQuery = this.query;
         Cursor cursor = DBUtil.query(database, roomQuery, false, null);

         Long result;
         try {
            Long value;
            // An empty result or a NULL first cell gives null.
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
               value = cursor.getLong(0);
            } else {
               value = null;
            }

            result = value;
         } finally {
            cursor.close();
         }

         return result;
      }
      }
   }

   @Override
   public final void finalize() {
      switch(this.kind) {
      case 0:
         this.query.release();
         return;
      default:
         this.query.release();
      }
   }
}
