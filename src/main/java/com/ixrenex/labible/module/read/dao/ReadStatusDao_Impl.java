/*
 * Stores and reads the reading position kept in the status table. save and update hand
 * ReadStatusWriteCallable this DAO and run it inside a transaction. queryLastRead maps the single
 * newest row itself in an inline Callable that Room runs outside a transaction, with a
 * CancellationSignal attached.
 */
package com.ixrenex.labible.module.read.dao;

import app.db.EntityBinder;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.ixrenex.labible.module.read.bean.ReadStatus;
import com.ixrenex.labible.quiz.EntityUpdateOrDeleteAdapter;

import room.callable.ReadStatusWriteCallable;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO over the status table. Writes go through ReadStatusWriteCallable (0 insert, else update).
 */
public final class ReadStatusDao_Impl implements ReadStatusDao {
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<Object> __insertionAdapterOfReadStatus;

    public final EntityDeletionOrUpdateAdapter __updateAdapterOfReadStatus;

    public ReadStatusDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfReadStatus = new EntityBinder(__db, 9);
        this.__updateAdapterOfReadStatus = new EntityUpdateOrDeleteAdapter(__db, 5);
    }

    @Override
    public Object save(final ReadStatus status, final Continuation<? super Unit> $completion) {
        // Suspends until the insert transaction completes; the callable is given this DAO and kind
        // 0.
        return CoroutinesRoom.execute(__db, true, new ReadStatusWriteCallable(this, status, 0), $completion);
    }

    @Override
    public Object update(final ReadStatus status, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new ReadStatusWriteCallable(this, status, 1), $completion);
    }

    /**
     * The same read as app/db/ReadOrCallableTask's default kind, which cannot be compiled (its other
     * kinds reach Crashlytics internals and the missing app.lambda.ScrollLambda).
     */
    @Override
    public Object queryLastRead(final Continuation<? super ReadStatus> $completion) {
        // limit 1 after order by updateTime desc keeps only the newest row; if two rows share the
        // newest time, the SQL does not fix which one returns.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from status order by updateTime desc limit 1", 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ReadStatus>() {
            @Override
            public ReadStatus call() {
                // The query runs only when Room runs the callable, not at the call site; no signal
                // is passed to this cursor.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Indexes are looked up by name, so the table's column order does not matter;
                    // a missing column throws IllegalArgumentException.
                    final int idIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int bookIdIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
                    final int chapterIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter");
                    final int updateTimeIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
                    final int rowIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "row");
                    // An empty table, as before anything is saved, makes the method return null.
                    if (!_cursor.moveToFirst()) {
                        return null;
                    }
                    final ReadStatus status = new ReadStatus();
                    status.setId(_cursor.getInt(idIndex));
                    status.setBookId(_cursor.getString(bookIdIndex));
                    status.setChapter(_cursor.getInt(chapterIndex));
                    status.setUpdateTime(_cursor.getLong(updateTimeIndex));
                    status.setRow(_cursor.getInt(rowIndex));
                    return status;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        // The status table needs no type converters.
        return Collections.emptyList();
    }
}
