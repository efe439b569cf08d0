package daotask;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.ixrenex.labible.module.pray.db.bean.PrayRecord;
import com.ixrenex.labible.module.pray.db.dao.PrayRecordDao_Impl;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs one pray_record query built by PrayRecordDao_Impl and maps its rows to PrayRecord objects.
 * Kind 0 is the by-date query and kind 1 the by-dates query; both read the same columns. The
 * statement is released after the call, so each instance is called once.
 */
public final class PrayRecordQueryCallable implements Callable<List<PrayRecord>> {
    public final int kind;
    public final PrayRecordDao_Impl dao;
    public final RoomSQLiteQuery statement;

    public PrayRecordQueryCallable(PrayRecordDao_Impl dao, RoomSQLiteQuery statement, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public List<PrayRecord> call() {
        Cursor cursor = DBUtil.query(dao.__db, statement, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pray_timestamp");
            int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pray_date");
            int dayOfWeekIndex = CursorUtil.getColumnIndexOrThrow(cursor, "day_of_week");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pray_type");
            List<PrayRecord> records = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                PrayRecord record = new PrayRecord();
                record.setId(cursor.getInt(idIndex));
                record.setPrayTimestamp(cursor.getLong(timestampIndex));
                record.setPrayDate(cursor.isNull(dateIndex) ? "" : cursor.getString(dateIndex));
                record.setDayOfWeek(cursor.getInt(dayOfWeekIndex));
                record.setPrayType(cursor.getInt(typeIndex));
                records.add(record);
            }
            return records;
        } finally {
            cursor.close();
            statement.release();
        }
    }
}
