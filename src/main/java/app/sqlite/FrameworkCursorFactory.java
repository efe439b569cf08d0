/*
 * Adapts the SQLite cursor factory callback to one of two sources chosen by kind: a
 * SupportSQLiteQuery or a four-argument function. Each newCursor call is forwarded with its
 * database, driver, edit table and query to a static FrameworkSQLiteDatabase method matching that
 * source type.
 */
package app.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import kotlin.jvm.functions.Function4;

public final class FrameworkCursorFactory implements SQLiteDatabase.CursorFactory {
   // 0: source is a SupportSQLiteQuery; otherwise source is a Function4 cursor factory
   public final int kind;
   public final Object source;

   /**
    * The source must match kind; a mismatch throws ClassCastException on the first newCursor call.
    */
   public FrameworkCursorFactory(Object source, int kind) {
      this.kind = kind;
      this.source = source;
   }

   @Override
   public final Cursor newCursor(SQLiteDatabase database, SQLiteCursorDriver driver, String editTable, SQLiteQuery query) {
      switch(this.kind) {
      case 0:
         return FrameworkSQLiteDatabase.a((SupportSQLiteQuery)this.source, database, driver, editTable, query);
      default:
         return FrameworkSQLiteDatabase.b((Function4)this.source, database, driver, editTable, query);
      }
   }
}
