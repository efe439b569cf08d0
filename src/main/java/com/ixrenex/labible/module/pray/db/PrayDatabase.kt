/*
 * Provides one Room database, stored as pray.db, that holds the pray_record table and exposes
 * PrayRecordDao for every read and write of it.
 */
package com.ixrenex.labible.module.pray.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.ixrenex.labible.BibleApplication
import com.ixrenex.labible.module.pray.db.bean.PrayRecord
import com.ixrenex.labible.module.pray.db.dao.PrayRecordDao

@Database(
    entities = [PrayRecord::class],
    version = 1,
    exportSchema = false,
)
abstract class PrayDatabase : RoomDatabase(){
    abstract fun prayRecordDao(): PrayRecordDao

    companion object{
        /**
         * Kotlin's default lazy is synchronized, so one instance is built on first access and then
         * shared.
         */
        val database: PrayDatabase by lazy {
            buildDatabase()
        }
        private fun buildDatabase():PrayDatabase {
            return Room.databaseBuilder(BibleApplication.app,PrayDatabase::class.java,"pray.db").build()
        }
    }
}
