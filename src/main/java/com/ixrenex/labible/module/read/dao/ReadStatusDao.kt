/*
 * Stores reading positions in the status table and reads back the one with the latest updateTime
 * as the last place read.
 */
package com.ixrenex.labible.module.read.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.ixrenex.labible.module.read.bean.ReadStatus

/**
 * queryLastRead gives null while the table is empty.
 */
@Dao
interface ReadStatusDao {

    /**
     * 保存阅读状态
     */
    @Insert
    suspend fun save(status: ReadStatus)

    /**
     * 更新阅读状态
     */
    @Update
    suspend fun update(status: ReadStatus)

    /**
     * 查询上次阅读
     */
    @Query("select * from status order by updateTime desc limit 1")
    suspend fun queryLastRead(): ReadStatus?

}
