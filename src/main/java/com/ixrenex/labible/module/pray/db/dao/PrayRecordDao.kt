/*
 * Inserts check-in rows and selects them by a list of type codes, filtered either by one date or
 * by a list of dates.
 */
package com.ixrenex.labible.module.pray.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.ixrenex.labible.module.pray.db.bean.PrayRecord

@Dao
interface PrayRecordDao {
    @Insert
    suspend fun insert(prayRecord: PrayRecord)

    /**
     * A null prayDate makes the second condition true, so the default call matches the given types
     * on every date.
     */
    @Query("SELECT * FROM pray_record WHERE pray_type IN (:prayTypes) AND (pray_date= :prayDate OR :prayDate IS NULL)")
    suspend fun query(prayTypes:List<Int?>,prayDate:String? = null): List<PrayRecord>

    @Query("SELECT * FROM pray_record WHERE pray_type IN (:prayTypes) AND (pray_date IN (:prayDates))")
    suspend fun query(prayTypes:List<Int?>,prayDates:List<String?>): List<PrayRecord>
}
