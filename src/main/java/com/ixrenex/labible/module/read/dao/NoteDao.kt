/*
 * Room data access for notes, with the same query shapes as the mark access. It offers chapter and
 * row lookups, paged or full lists sorted by newest update, and whole-entity insert, update and
 * delete.
 */
package com.ixrenex.labible.module.read.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.ixrenex.labible.module.read.bean.Note

/**
 * The row lookup returns null when that row has no note yet.
 */
@Dao
interface NoteDao {

    /**
     * 查询某本书某章节的所有笔记
     */
    @Query("select * from note where bookId=:bookId and chapter=:chapter")
    suspend fun query(bookId: String, chapter: Int): List<Note>

    /**
     * 查询具体行的笔记
     */
    @Query("select * from note where bookId=:bookId and chapter=:chapter and rowId=:row")
    suspend fun query(bookId: String, chapter: Int, row: Int): Note?

    /**
     * 分页查询结果
     */
    @Query("select * from note order by updateTime desc limit :pageSize offset :offset")
    suspend fun query(offset: Int, pageSize: Int): List<Note>

    /**
     * Unpaged list of every note, newest update first; the paged query above uses the same order,
     * so offset 20 with page size 10 yields items 21 to 30 of this list.
     */
    @Query("select * from note order by updateTime desc")
    suspend fun query(): List<Note>

    /**
     * 保存笔记
     */
    @Insert
    suspend fun save(note: Note)

    /**
     * 更新笔记
     */
    @Update
    suspend fun update(note: Note)

    /**
     * 删除笔记
     */
    @Delete
    suspend fun delete(note: Note)

}
