/*
 * Room DAO for PrayRecord rows. Inserts run through an EntityBinder in a write transaction. Each
 * query builds its SQL at call time with one placeholder per list element, binds the arguments in
 * placeholder order and runs a PrayRecordQueryCallable as a suspending, cancellable read. Both
 * kinds of call go through CoroutinesRoom.execute, so callers must be coroutines.
 */
package com.ixrenex.labible.module.pray.db.dao;

import app.db.EntityBinder;

import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import com.ixrenex.labible.module.pray.db.bean.PrayRecord;

import daotask.PrayRecordQueryCallable;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class PrayRecordDao_Impl implements PrayRecordDao {
    public final RoomDatabase __db;

    /**
     * Built as an EntityBinder with kind 6. It performs the row insert whose statement insert()
     * runs inside its transaction.
     */
    public final EntityInsertionAdapter<Object> __insertionAdapterOfPrayRecord;

    public PrayRecordDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPrayRecord = new EntityBinder(__db, 6);
    }

    @Override
    public Object insert(final PrayRecord rec, final Continuation<? super Unit> $completion) {
        // Runs the insert as a suspending call inside a write transaction (the true argument).
        // The same transactional insert as ReadOrCallableTask kind 4, which stays out of the build
        // (its other kinds use Crashlytics internals).
        return CoroutinesRoom.execute(__db, true, () -> {
            __db.beginTransaction();
            try {
                __insertionAdapterOfPrayRecord.insert(rec);
                __db.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                __db.endTransaction();
            }
        }, $completion);
    }

    @Override
    public Object query(final List<Integer> type, final String date,
            final Continuation<? super List<PrayRecord>> $completion) {
        // Builds SQL of the form pray_type IN (?,?,…) AND (pray_date = ? OR ? IS NULL). A null
        // date makes the second test true, so every date matches. An empty type list yields IN (),
        // which matches no rows.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM pray_record WHERE pray_type IN (");
        final int _inputSize = type.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") AND (pray_date= ");
        _stringBuilder.append("?");
        _stringBuilder.append(" OR ");
        _stringBuilder.append("?");
        _stringBuilder.append(" IS NULL)");
        final String _sql = _stringBuilder.toString();
        // Three types give 5 arguments: indexes 1 to 3 hold the types, and 4 and 5 both hold the
        // date.
        final int _argCount = 1 + _inputSize + 1;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (Integer _item : type) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        _argIndex = 1 + _inputSize;
        if (date == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, date);
        }
        // The same date value goes into both date slots; binding only one would leave the IS NULL
        // test reading an unbound null, which would match every row.
        _argIndex = 2 + _inputSize;
        if (date == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, date);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // false means no transaction is opened for this read. The cancellation signal lets the
        // query stop when the coroutine is cancelled, and kind 0 selects this query's row mapping
        // in PrayRecordQueryCallable.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new PrayRecordQueryCallable(this,_statement,0),$completion);
    }

    @Override
    public Object query(final List<Integer> type, final List<String> dates,
            final Continuation<? super List<PrayRecord>> $completion) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM pray_record WHERE pray_type IN (");
        final int _inputSize = type.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") AND (pray_date IN (");
        final int _inputSize_1 = dates.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
        _stringBuilder.append("))");
        final String _sql = _stringBuilder.toString();
        // Argument count is the two list sizes added together. For 2 types and 3 dates that gives
        // 5, with types at 1 to 2 and dates at 3 to 5, which is why the date index restarts at 1 +
        // _inputSize.
        final int _argCount = _inputSize + _inputSize_1;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (Integer _item : type) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        _argIndex = 1 + _inputSize;
        for (String _item_1 : dates) {
            // A null date is bound as SQL NULL, but an IN test never matches NULL, so that element
            // selects nothing.
            if (_item_1 == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item_1);
            }
            _argIndex++;
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new PrayRecordQueryCallable(this,_statement,1),$completion);
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        // No type converters are needed, so Room receives an empty list for this DAO.
        return Collections.emptyList();
    }
}
