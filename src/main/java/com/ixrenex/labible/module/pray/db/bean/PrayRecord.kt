/*
 * Maps one row of pray_record: a check-in with its auto-assigned id, timestamp, the date string
 * the DAO queries match against, a weekday number and a type code.
 */
package com.ixrenex.labible.module.pray.db.bean

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 祷告记录
 */
@Entity(tableName = "pray_record")
class PrayRecord {
    @PrimaryKey(autoGenerate = true)
    var id = 0

    @ColumnInfo(name = "pray_timestamp")
    var prayTimestamp: Long = 0

    @ColumnInfo(name = "pray_date")
    var prayDate: String = ""

    @ColumnInfo(name = "day_of_week")
    var dayOfWeek: Int = 0

    /**
     * 1:早祷告；2：晚祷告；3：灵修签到
     */
    @ColumnInfo(name = "pray_type")
    var prayType: Int = 0
}
