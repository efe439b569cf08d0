/*
 * Turns each note operation into a Room call. Every method wraps its work in a NoteWriteCallable
 * or NoteQueryCallable that is given this DAO, then passes it to CoroutinesRoom.execute, which
 * resumes the caller's continuation when the work finishes. Writes run inside a transaction
 * (true); reads run outside one (false) and carry a CancellationSignal, so a cancelled coroutine
 * can stop a running query. Query arguments are bound on the calling thread before the callable is
 * queued.
 */
package com.ixrenex.labible.module.read.dao;

import app.db.EntityBinder;

import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.ixrenex.labible.module.read.bean.Note;
import com.ixrenex.labible.quiz.EntityUpdateOrDeleteAdapter;

import room.callable.NoteQueryCallable;
import room.callable.NoteWriteCallable;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO over the note table. Writes go through NoteWriteCallable (0 insert, 1 delete, 2 update),
 * queries through NoteQueryCallable (2 reads one row, the other kinds a list).
 */
public final class NoteDao_Impl implements NoteDao {
    /**
     * Shared by this DAO's statements and, through the DAO, by its callables.
     */
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<Object> __insertionAdapterOfNote;

    public final EntityDeletionOrUpdateAdapter __deletionAdapterOfNote;

    public final EntityDeletionOrUpdateAdapter __updateAdapterOfNote;

    public NoteDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfNote = new EntityBinder(__db, 8);
        this.__deletionAdapterOfNote = new EntityUpdateOrDeleteAdapter(__db, 3);
        this.__updateAdapterOfNote = new EntityUpdateOrDeleteAdapter(__db, 4);
    }

    @Override
    public Object save(final Note note, final Continuation<? super Unit> $completion) {
        // Suspends the caller until the insert transaction finishes and returns Unit.
        return CoroutinesRoom.execute(__db, true, new NoteWriteCallable(this, note, 0), $completion);
    }

    @Override
    public Object delete(final Note note, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new NoteWriteCallable(this, note, 1), $completion);
    }

    @Override
    public Object update(final Note note, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new NoteWriteCallable(this, note, 2), $completion);
    }

    @Override
    public Object query(final int offset, final int pageSize,
            final Continuation<? super List<Note>> $completion) {
        // The SQL names pageSize before offset, so pageSize binds at 1 and offset at 2.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from note order by updateTime desc limit ? offset ?", 2);
        // Example: offset 0 and pageSize 10 give the ten most recently updated notes; offset 10
        // gives the next ten.
        _statement.bindLong(1, pageSize);
        _statement.bindLong(2, offset);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new NoteQueryCallable(this, _statement, 0), $completion);
    }

    @Override
    public Object query(final String bookId, final int chapter,
            final Continuation<? super List<Note>> $completion) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from note where bookId=? and chapter=?", 2);
        // With a null bookId the statement binds NULL, and since bookId=NULL is never true in SQL,
        // nothing matches.
        if (bookId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, bookId);
        }
        _statement.bindLong(2, chapter);
        // Results are narrowed to one chapter of one book; order is not fixed because the SQL has
        // no order by.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new NoteQueryCallable(this, _statement, 1), $completion);
    }

    @Override
    public Object query(final String bookId, final int chapter, final int row,
            final Continuation<? super Note> $completion) {
        // rowId here is the note table's declared column, which SQLite resolves ahead of its
        // built-in rowid, so row compares with the stored value.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from note where bookId=? and chapter=? and rowId=?", 3);
        if (bookId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, bookId);
        }
        _statement.bindLong(2, chapter);
        _statement.bindLong(3, row);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new NoteQueryCallable(this, _statement, 2), $completion);
    }

    @Override
    public Object query(final Continuation<? super List<Note>> $completion) {
        // Reads the whole table, newest updateTime first; with no arguments the statement has zero
        // bind slots.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from note order by updateTime desc", 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new NoteQueryCallable(this, _statement, 3), $completion);
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        // Notes need no type converters; the database's converter map stores this empty list under
        // NoteDao.
        return Collections.emptyList();
    }
}
