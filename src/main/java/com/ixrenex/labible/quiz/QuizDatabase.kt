/*
 * Provides one lazily built Room database of quiz items, seeded from the bundled quiz.txt asset,
 * whose DAO is reached through instance.quizDao().
 */
package com.ixrenex.labible.quiz

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.ixrenex.labible.BibleApplication
import java.util.concurrent.TimeUnit

@Database(entities = [QuizItem::class], version = 1, exportSchema = false)
abstract class QuizDatabase : RoomDatabase() {

    abstract fun quizDao(): QuizDao

    companion object {
        val instance: QuizDatabase by lazy { create() }

        private fun create(): QuizDatabase {
            // A schema version mismatch recreates the tables instead of migrating, and the
            // connection closes after ten idle minutes.
            return Room.databaseBuilder(BibleApplication.app, QuizDatabase::class.java, "quiz.db")
                .createFromAsset("quiz.txt")
                .fallbackToDestructiveMigration()
                .setAutoCloseTimeout(10, TimeUnit.MINUTES)
                .build()
        }
    }
}
