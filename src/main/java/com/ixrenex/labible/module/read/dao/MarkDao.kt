/*
 * Room data access for marks, which are kept per row and keyed by book, chapter and row. Reads
 * come back either newest update first, as one page or all at once, or filtered to one chapter or
 * to one row. Writes insert, update or delete a whole Mark entity.
 */
package com.ixrenex.labible.module.read.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.ixrenex.labible.module.read.bean.Mark

/**
 * Room generates the implementation, and every method here suspends, so callers must run them from
 * a coroutine.
 */
@Dao
interface MarkDao {

    /**
     * 分页查询所有章节标记
     */
    @Query("select * from mark order by updateTime desc limit :pageSize offset :offset")
    suspend fun query(offset: Int, pageSize: Int): List<Mark>

    /**
     * 查询某本书某章节的所有标记
     */
    @Query("select * from mark where bookId=:bookId and chapter=:chapter")
    suspend fun query(bookId: String, chapter: Int): List<Mark>

    /**
     * 查询某行标记
     */
    @Query("select * from mark where bookId=:bookId and chapter=:chapter and rowId=:row")
    suspend fun query(bookId: String, chapter: Int, row: Int): Mark?

    /**
     * 获取所有的标记
     */
    @Query("select * from mark order by updateTime desc")
    suspend fun query(): List<Mark>

    /**
     * 保存标记
     */
    @Insert
    suspend fun save(mark: Mark)

    /**
     * 更新标记
     */
    @Update
    suspend fun update(mark: Mark)

    /**
     * 删除标记
     */
    @Delete
    suspend fun delete(mark: Mark)

}
