/*
 * Runs one of six background jobs chosen by the kind given at construction, taking its inputs from
 * the owner and argument fields and returning the job's result from call. Two kinds run a Room
 * query and map the first row, one inserts a PrayRecord inside a transaction, and the others step
 * through Crashlytics report handling and initialization. The casts in each branch fix which types
 * owner and argument must hold for a kind. Kind 0 leaves its query unreleased after call and
 * releases it in finalize, while the default branch releases its query itself.
 */
package app.db;

import app.lambda.ScrollLambda;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.work.impl.model.PreferenceDao_Impl;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.common.CrashlyticsController;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.crashlytics.internal.settings.SettingsProvider;
import com.ixrenex.labible.module.pray.db.bean.PrayRecord;
import com.ixrenex.labible.module.pray.db.dao.PrayRecordDao_Impl;
import com.ixrenex.labible.module.read.bean.ReadStatus;
import com.ixrenex.labible.module.read.dao.ReadStatusDao_Impl;

import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import kotlin.Unit;

public final class ReadOrCallableTask implements Callable {
   /**
    * Fixed at construction; any value other than 0 to 4 runs the ReadStatus query branch.
    */
   public final int kind;
   public final Object owner;
   public final Object argument;

   public ReadOrCallableTask(int kind, Object owner, Object argument) {
      this.kind = kind;
      this.owner = owner;
      this.argument = argument;
   }

   @Override
   public final Object call() {
      switch(this.kind) {
      case 0: {
         PreferenceDao_Impl preferenceDao = (PreferenceDao_Impl)this.owner;
         RoomSQLiteQuery query = (RoomSQLiteQuery)this.argument;
         // Runs the query on the Preference DAO's database without copying the cursor and with no
         // cancellation signal.
         Cursor cursor = DBUtil.query(preferenceDao.__db, query, false, null);

         Long result;
         try {
            Long value;
            // Only column 0 of the first row is read; an empty result and a NULL cell both yield
            // null.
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
      case 1: {
         // The argument must be a non-null Boolean, since unboxing null throws
         // NullPointerException.
         boolean send = ((Boolean)this.argument).booleanValue();
         ScrollLambda callback = (ScrollLambda)this.owner;
         // false removes the cached reports and completes with null; true grants data collection
         // and continues once the payload task succeeds.
         if (!send) {
            Logger.getLogger().v("Deleting cached crash reports...");
            for (File file : ((CrashlyticsController)callback.target).g.getCommonFiles(CrashlyticsController.t)) {
               file.delete();
            }
            ((CrashlyticsController)callback.target).m.removeAllReports();
            ((CrashlyticsController)callback.target).r.trySetResult(null);
            // Returns an already completed task so callers can chain on it the same way as on the
            // sending path.
            return Tasks.forResult(null);
         } else {
            Logger.getLogger().d("Sending cached crash reports...");
            ((CrashlyticsController)callback.target).b.grantDataCollectionPermission(send);
            Executor executor = ((CrashlyticsController)callback.target).e.getExecutor();
            ScrollLambda next = new ScrollLambda(10, this, executor, false);
            // onSuccessTask runs next on the given executor only after the payload task succeeds;
            // a failed payload fails the returned task.
            return ((Task)callback.payload).onSuccessTask(executor, next);
         }
      }
      case 2:
         CrashlyticsController.a((CrashlyticsController)this.owner, (String)this.argument, Boolean.FALSE);
         return null;
      case 3:
         return ((CrashlyticsCore)this.owner).doBackgroundInitialization((SettingsProvider)this.argument);
      case 4: {
         PrayRecordDao_Impl prayRecordDao = (PrayRecordDao_Impl)this.owner;
         // The insert commits only if setTransactionSuccessful is reached; if insert throws,
         // endTransaction rolls it back.
         prayRecordDao.__db.beginTransaction();

         Unit result;
         try {
            prayRecordDao.__insertionAdapterOfPrayRecord.insert((PrayRecord)this.argument);
            prayRecordDao.__db.setTransactionSuccessful();
            result = Unit.INSTANCE;
         } finally {
            prayRecordDao.__db.endTransaction();
         }

         return result;
      }
      default: {
         ReadStatusDao_Impl readStatusDao = (ReadStatusDao_Impl)this.owner;
         RoomSQLiteQuery query = (RoomSQLiteQuery)this.argument;
         Cursor cursor = DBUtil.query(readStatusDao.__db, query, false, null);

         ReadStatus result;
         try {
            // Each lookup throws if the column is absent from the result, before any row is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int bookIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookId");
            int chapterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chapter");
            int updateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updateTime");
            int rowIndex = CursorUtil.getColumnIndexOrThrow(cursor, "row");
            // Only the first row is mapped; with no rows the result is null.
            if (cursor.moveToFirst()) {
               ReadStatus status = new ReadStatus();
               int intValue = cursor.getInt(idIndex);
               status.setId(intValue);
               String bookId;
               if (cursor.isNull(bookIdIndex)) {
                  bookId = null;
               } else {
                  bookId = cursor.getString(bookIdIndex);
               }

               status.setBookId(bookId);
               intValue = cursor.getInt(chapterIndex);
               status.setChapter(intValue);
               long updateTime = cursor.getLong(updateTimeIndex);
               status.setUpdateTime(updateTime);
               intValue = cursor.getInt(rowIndex);
               status.setRow(intValue);
               // Returning from inside try still runs the finally block, so the cursor is closed
               // and the query released.
               return status;
            }

            result = null;
         } finally {
            cursor.close();
            // Releasing hands the query back to Room's shared pool, so it must not be used again
            // after call.
            query.release();
         }

         return result;
      }
      }
   }

   /**
    * Kind 0 releases its query here, when the task is collected, because call left it unreleased;
    * other kinds fall through to Object.finalize.
    */
   @Override
   public void finalize() throws Throwable {
      switch(this.kind) {
      case 0:
         ((RoomSQLiteQuery)this.argument).release();
         return;
      default:
         super.finalize();
      }
   }
}
