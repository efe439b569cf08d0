/*
 * Runs one prepared Room query and turns its rows into Note objects, with kind choosing the result
 * shape: kinds 0, 1 and the default collect every row into a list, while kind 2 reads only the
 * first row and yields null when there is none. Notes carry the same columns as marks plus a
 * content text column, and each branch resolves all eight column indexes before reading any row.
 * Every branch frees the cursor and the bound statement in finally, so the statement must already
 * hold its arguments when call() starts.
 */
package room.callable;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.ixrenex.labible.module.read.bean.Note;
import com.ixrenex.labible.module.read.dao.NoteDao_Impl;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Callers cast the Object result by kind: a list of Note for every kind except 2, and a Note that
 * may be null for kind 2.
 */
public final class NoteQueryCallable implements Callable {
    // 0, 1 and any other value read a list of notes; 2 reads a single note
    public final int kind;
    /**
     * Used only for its __db field, the database the query runs on.
     */
    public final NoteDao_Impl dao;
    /**
     * Released by whichever branch runs, after which Room may recycle it, so an instance serves
     * one call() run.
     */
    public final RoomSQLiteQuery statement;

    public NoteQueryCallable(NoteDao_Impl noteDao, RoomSQLiteQuery roomSQLiteQuery, int kind) {
        this.kind = kind;
        this.dao = noteDao;
        this.statement = roomSQLiteQuery;
    }

    /**
     * Every branch returns from inside try, so the finally cleanup runs before the result is
     * handed back.
     */
    @Override // java.util.concurrent.Callable
    public final Object call() {
        int kind = this.kind;
        RoomSQLiteQuery statement = this.statement;
        NoteDao_Impl dao = this.dao;
        switch (kind) {
            case 0: {
                // Passing false and null means the cursor is not copied into memory first and the
                // query has no cancellation signal.
                Cursor cursor = DBUtil.query(dao.__db, statement, false, null);
                try {
                    // If any of these eight column names is missing, the lookup throws before a
                    // row is read, and finally still cleans up.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int bookIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookId");
                    int bookNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookName");
                    int chapterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chapter");
                    int rowIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rowId");
                    int rowStrIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rowStr");
                    int contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content");
                    int updateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updateTime");
                    // Capacity comes from the row count, so a query with four rows yields a list
                    // sized 4 holding four Notes in cursor order; zero rows give an empty list.
                    ArrayList notes = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        Note note = new Note();
                        note.setId(cursor.getInt(idIndex));
                        note.setBookId(cursor.isNull(bookIdIndex) ? null : cursor.getString(bookIdIndex));
                        note.setBookName(cursor.isNull(bookNameIndex) ? null : cursor.getString(bookNameIndex));
                        note.setChapter(cursor.getInt(chapterIndex));
                        note.setRowId(cursor.getInt(rowIdIndex));
                        note.setRowStr(cursor.isNull(rowStrIndex) ? null : cursor.getString(rowStrIndex));
                        // content, like the other text columns, is null-checked so SQL NULL maps
                        // to a Java null; the numeric columns are read directly.
                        note.setContent(cursor.isNull(contentIndex) ? null : cursor.getString(contentIndex));
                        note.setUpdateTime(cursor.getLong(updateTimeIndex));
                        notes.add(note);
                    }
                    return notes;
                } finally {
                    // Closing the cursor first and releasing the statement second happens even
                    // when the mapping loop throws.
                    cursor.close();
                    statement.release();
                }
            }
            // Row mapping here is the same as for kind 0; only the statement bound by the caller
            // makes the results differ.
            case 1: {
                Cursor cursor = DBUtil.query(dao.__db, statement, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int bookIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookId");
                    int bookNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookName");
                    int chapterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chapter");
                    int rowIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rowId");
                    int rowStrIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rowStr");
                    int contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content");
                    int updateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updateTime");
                    ArrayList notes = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        Note note = new Note();
                        note.setId(cursor.getInt(idIndex));
                        note.setBookId(cursor.isNull(bookIdIndex) ? null : cursor.getString(bookIdIndex));
                        note.setBookName(cursor.isNull(bookNameIndex) ? null : cursor.getString(bookNameIndex));
                        note.setChapter(cursor.getInt(chapterIndex));
                        note.setRowId(cursor.getInt(rowIdIndex));
                        note.setRowStr(cursor.isNull(rowStrIndex) ? null : cursor.getString(rowStrIndex));
                        note.setContent(cursor.isNull(contentIndex) ? null : cursor.getString(contentIndex));
                        note.setUpdateTime(cursor.getLong(updateTimeIndex));
                        notes.add(note);
                    }
                    return notes;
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
                    int contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content");
                    int updateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updateTime");
                    // Both start as null, so an empty result makes the method return null rather
                    // than throw.
                    Note result = null;
                    String content = null;
                    // Only the first row is mapped; any further rows the statement matches are
                    // ignored.
                    if (cursor.moveToFirst()) {
                        Note note = new Note();
                        note.setId(cursor.getInt(idIndex));
                        note.setBookId(cursor.isNull(bookIdIndex) ? null : cursor.getString(bookIdIndex));
                        note.setBookName(cursor.isNull(bookNameIndex) ? null : cursor.getString(bookNameIndex));
                        note.setChapter(cursor.getInt(chapterIndex));
                        note.setRowId(cursor.getInt(rowIdIndex));
                        note.setRowStr(cursor.isNull(rowStrIndex) ? null : cursor.getString(rowStrIndex));
                        // A NULL content column leaves content as null, which is what the Note
                        // receives.
                        if (!cursor.isNull(contentIndex)) {
                            content = cursor.getString(contentIndex);
                        }
                        note.setContent(content);
                        note.setUpdateTime(cursor.getLong(updateTimeIndex));
                        result = note;
                    }
                    return result;
                } finally {
                    cursor.close();
                    statement.release();
                }
            }
            // Kinds such as -1 or 7 arrive here and get the same list mapping as kind 0, with no
            // error for an unexpected kind.
            default: {
                Cursor cursor = DBUtil.query(dao.__db, statement, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int bookIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookId");
                    int bookNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookName");
                    int chapterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chapter");
                    int rowIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rowId");
                    int rowStrIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rowStr");
                    int contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content");
                    int updateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updateTime");
                    ArrayList notes = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        Note note = new Note();
                        note.setId(cursor.getInt(idIndex));
                        note.setBookId(cursor.isNull(bookIdIndex) ? null : cursor.getString(bookIdIndex));
                        note.setBookName(cursor.isNull(bookNameIndex) ? null : cursor.getString(bookNameIndex));
                        note.setChapter(cursor.getInt(chapterIndex));
                        note.setRowId(cursor.getInt(rowIdIndex));
                        note.setRowStr(cursor.isNull(rowStrIndex) ? null : cursor.getString(rowStrIndex));
                        note.setContent(cursor.isNull(contentIndex) ? null : cursor.getString(contentIndex));
                        note.setUpdateTime(cursor.getLong(updateTimeIndex));
                        notes.add(note);
                    }
                    return notes;
                } finally {
                    cursor.close();
                    statement.release();
                }
            }
        }
    }
}
