/*
 * Runs one prepared Room query and turns its rows into Mark objects, with kind choosing the result
 * shape: kinds 0, 1 and the default build a list of every row, while kind 2 builds at most one
 * Mark from the first row or yields null. Each branch looks up column indexes by name, walks the
 * cursor, then closes the cursor and releases the statement in a finally block, so both are freed
 * whether mapping succeeds or throws. The dao supplies only its database handle, and the statement
 * must have its arguments bound before call() runs.
 */
package room.callable;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.ixrenex.labible.module.read.bean.Mark;
import com.ixrenex.labible.module.read.dao.MarkDao_Impl;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Because call() returns Object, the caller must cast the result to a list of Mark for every kind
 * except 2, and to a Mark that may be null for kind 2.
 */
public final class MarkQueryCallable implements Callable {
    // 0, 1 and any other value read a list of marks; 2 reads a single mark
    public final int kind;
    /**
     * Only its __db field is read, as the database the statement runs against.
     */
    public final MarkDao_Impl dao;
    /**
     * Released in the finally block of every branch, after which Room may recycle it, so each
     * instance supports a single call() run.
     */
    public final RoomSQLiteQuery statement;

    public MarkQueryCallable(MarkDao_Impl markDao, RoomSQLiteQuery roomSQLiteQuery, int kind) {
        this.kind = kind;
        this.dao = markDao;
        this.statement = roomSQLiteQuery;
    }

    /**
     * Each branch opens its own cursor and returns from inside try, so the cleanup in finally runs
     * before the value leaves the method.
     */
    @Override // java.util.concurrent.Callable
    public final Object call() {
        int kind = this.kind;
        RoomSQLiteQuery statement = this.statement;
        MarkDao_Impl dao = this.dao;
        switch (kind) {
            case 0: {
                // Queries without copying the cursor and without a cancellation signal, so rows
                // are read straight from the database cursor.
                Cursor cursor = DBUtil.query(dao.__db, statement, false, null);
                try {
                    // Indexes are resolved once, before the loop; a missing column name throws
                    // here, and finally still closes the cursor and releases the statement.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int bookIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookId");
                    int bookNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookName");
                    int chapterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chapter");
                    int rowIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rowId");
                    int rowStrIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rowStr");
                    int updateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updateTime");
                    // Sized from the row count, so three rows give a list of capacity 3 that ends
                    // holding three Marks in cursor order; no rows give an empty list, never null.
                    ArrayList marks = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        Mark mark = new Mark();
                        mark.setId(cursor.getInt(idIndex));
                        // Text columns go through isNull so SQL NULL becomes Java null, while the
                        // int and long columns are read with no such check.
                        mark.setBookId(cursor.isNull(bookIdIndex) ? null : cursor.getString(bookIdIndex));
                        mark.setBookName(cursor.isNull(bookNameIndex) ? null : cursor.getString(bookNameIndex));
                        mark.setChapter(cursor.getInt(chapterIndex));
                        mark.setRowId(cursor.getInt(rowIdIndex));
                        mark.setRowStr(cursor.isNull(rowStrIndex) ? null : cursor.getString(rowStrIndex));
                        mark.setUpdateTime(cursor.getLong(updateTimeIndex));
                        marks.add(mark);
                    }
                    return marks;
                } finally {
                    // The cursor is closed before the statement goes back to Room, and both run
                    // even after the return above has produced the list.
                    cursor.close();
                    statement.release();
                }
            }
            // Maps rows line for line as kind 0 does, so the two differ only in the statement the
            // caller bound.
            case 1: {
                Cursor cursor = DBUtil.query(dao.__db, statement, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int bookIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookId");
                    int bookNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookName");
                    int chapterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chapter");
                    int rowIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rowId");
                    int rowStrIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rowStr");
                    int updateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updateTime");
                    ArrayList marks = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        Mark mark = new Mark();
                        mark.setId(cursor.getInt(idIndex));
                        mark.setBookId(cursor.isNull(bookIdIndex) ? null : cursor.getString(bookIdIndex));
                        mark.setBookName(cursor.isNull(bookNameIndex) ? null : cursor.getString(bookNameIndex));
                        mark.setChapter(cursor.getInt(chapterIndex));
                        mark.setRowId(cursor.getInt(rowIdIndex));
                        mark.setRowStr(cursor.isNull(rowStrIndex) ? null : cursor.getString(rowStrIndex));
                        mark.setUpdateTime(cursor.getLong(updateTimeIndex));
                        marks.add(mark);
                    }
                    return marks;
                } finally {
                    cursor.close();
                    statement.release();
                }
            }
            case 2: {
                Cursor cursor = DBUtil.query(dao.__db, statement, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int bookIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookId");
                    int bookNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookName");
                    int chapterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chapter");
                    int rowIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rowId");
                    int rowStrIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rowStr");
                    int updateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updateTime");
                    // Both start as null, so a query that returns no rows makes the method return
                    // null instead of throwing.
                    Mark result = null;
                    String rowStr = null;
                    // Only the first row is read; if the statement matches two rows, the second is
                    // ignored.
                    if (cursor.moveToFirst()) {
                        Mark mark = new Mark();
                        mark.setId(cursor.getInt(idIndex));
                        mark.setBookId(cursor.isNull(bookIdIndex) ? null : cursor.getString(bookIdIndex));
                        mark.setBookName(cursor.isNull(bookNameIndex) ? null : cursor.getString(bookNameIndex));
                        mark.setChapter(cursor.getInt(chapterIndex));
                        mark.setRowId(cursor.getInt(rowIdIndex));
                        // When the column is NULL, rowStr keeps its null and that null is stored
                        // on the Mark.
                        if (!cursor.isNull(rowStrIndex)) {
                            rowStr = cursor.getString(rowStrIndex);
                        }
                        mark.setRowStr(rowStr);
                        mark.setUpdateTime(cursor.getLong(updateTimeIndex));
                        result = mark;
                    }
                    return result;
                } finally {
                    cursor.close();
                    statement.release();
                }
            }
            // Reached for kinds such as -1 or 5; the mapping matches kind 0, so an unknown kind
            // yields a list rather than an error.
            default: {
                Cursor cursor = DBUtil.query(dao.__db, statement, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int bookIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookId");
                    int bookNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookName");
                    int chapterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chapter");
                    int rowIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rowId");
                    int rowStrIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rowStr");
                    int updateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updateTime");
                    ArrayList marks = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        Mark mark = new Mark();
                        mark.setId(cursor.getInt(idIndex));
                        mark.setBookId(cursor.isNull(bookIdIndex) ? null : cursor.getString(bookIdIndex));
                        mark.setBookName(cursor.isNull(bookNameIndex) ? null : cursor.getString(bookNameIndex));
                        mark.setChapter(cursor.getInt(chapterIndex));
                        mark.setRowId(cursor.getInt(rowIdIndex));
                        mark.setRowStr(cursor.isNull(rowStrIndex) ? null : cursor.getString(rowStrIndex));
                        mark.setUpdateTime(cursor.getLong(updateTimeIndex));
                        marks.add(mark);
                    }
                    return marks;
                } finally {
                    cursor.close();
                    statement.release();
                }
            }
        }
    }
}
