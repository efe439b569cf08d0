/*
 * Room access to quiz_info rows: level batches, one random row, a count, and updates.
 */
package com.ixrenex.labible.quiz

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Update

@Dao
interface QuizDao {
    /**
     * Takes three count-4 rows ordered by level, after skipping currentLevel rows.
     */
    @Query("select * from quiz_info where count = 4 order by level limit 3 offset :currentLevel")
    fun selectQuiz(currentLevel: Int): List<QuizItem>?

    @Query("SELECT * FROM quiz_info WHERE count = 2 ORDER BY RANDOM() limit 1")
    fun selectNotifyQuiz(): List<QuizItem>?

    @Query("select count(id) from quiz_info where count = 4;")
    fun countQuiz(): Int

    @Update
    fun updateItemTime(item: QuizItem)
}
