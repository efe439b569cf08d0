/*
 * Turns each mark operation into a Room call. The method builds a callable carrying this DAO and,
 * for queries, a statement with its arguments already bound, then hands it to
 * CoroutinesRoom.execute, which runs it on Room's executor and resumes the continuation with the
 * result. Writes pass true so they run inside a transaction; reads pass false with a
 * CancellationSignal so cancelling the coroutine can cancel the query. The adapter fields are
 * public and the DAO itself goes to every callable, so the callables reach the database and
 * adapters through it.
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

import com.ixrenex.labible.module.read.bean.Mark;
import com.ixrenex.labible.quiz.EntityUpdateOrDeleteAdapter;

import room.callable.MarkQueryCallable;
import room.callable.MarkWriteCallable;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO over the mark table. Writes go through MarkWriteCallable (0 insert, 1 delete, 2 update),
 * queries through MarkQueryCallable (2 reads one row, the other kinds a list).
 */
public final class MarkDao_Impl implements MarkDao {
    /**
     * The database every statement and callable of this DAO runs against.
     */
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<Object> __insertionAdapterOfMark;

    public final EntityDeletionOrUpdateAdapter __deletionAdapterOfMark;

    public final EntityDeletionOrUpdateAdapter __updateAdapterOfMark;

    public MarkDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfMark = new EntityBinder(__db, 7);
        this.__deletionAdapterOfMark = new EntityUpdateOrDeleteAdapter(__db, 1);
        this.__updateAdapterOfMark = new EntityUpdateOrDeleteAdapter(__db, 2);
    }

    @Override
    public Object save(final Mark mark, final Continuation<? super Unit> $completion) {
        // An Object return taking a Continuation is the Java form of a Kotlin suspend function: it
        // yields either the result or the suspended marker.
        return CoroutinesRoom.execute(__db, true, new MarkWriteCallable(this, mark, 0), $completion);
    }

    @Override
    public Object delete(final Mark mark, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new MarkWriteCallable(this, mark, 1), $completion);
    }

    @Override
    public Object update(final Mark mark, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new MarkWriteCallable(this, mark, 2), $completion);
    }

    @Override
    public Object query(final int offset, final int pageSize,
            final Continuation<? super List<Mark>> $completion) {
        // The SQL names pageSize before offset, so pageSize binds at 1 and offset at 2.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from mark order by updateTime desc limit ? offset ?", 2);
        // Example: offset 40 and pageSize 20 return the 41st to 60th marks, newest updateTime
        // first.
        _statement.bindLong(1, pageSize);
        _statement.bindLong(2, offset);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new MarkQueryCallable(this, _statement, 0), $completion);
    }

    @Override
    public Object query(final String bookId, final int chapter,
            final Continuation<? super List<Mark>> $completion) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from mark where bookId=? and chapter=?", 2);
        // A null bookId binds NULL, and bookId=NULL is never true in SQL, so no mark matches; the
        // column is NOT NULL anyway.
        if (bookId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, bookId);
        }
        _statement.bindLong(2, chapter);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new MarkQueryCallable(this, _statement, 1), $completion);
    }

    @Override
    public Object query(final String bookId, final int chapter, final int row,
            final Continuation<? super Mark> $completion) {
        // The table declares its own rowId column, which in SQLite shadows the built-in rowid, so
        // row is matched against the stored rowId value rather than SQLite's internal row number.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from mark where bookId=? and chapter=? and rowId=?", 3);
        if (bookId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, bookId);
        }
        _statement.bindLong(2, chapter);
        _statement.bindLong(3, row);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new MarkQueryCallable(this, _statement, 2), $completion);
    }

    @Override
    public Object query(final Continuation<? super List<Mark>> $completion) {
        // No arguments, so the statement needs zero bind slots; every mark comes back, newest
        // first.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from mark order by updateTime desc", 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new MarkQueryCallable(this, _statement, 3), $completion);
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        // No type converters are needed; BibleDatabase_Impl files this list under MarkDao.
        return Collections.emptyList();
    }
}
