/*
 * Declares the Room database that stores marks, notes and reading status, and exposes one DAO per
 * entity.
 */
package com.ixrenex.labible.module.read.model

import androidx.room.Database
import androidx.room.RoomDatabase
import com.ixrenex.labible.module.read.bean.Mark
import com.ixrenex.labible.module.read.bean.Note
import com.ixrenex.labible.module.read.bean.ReadStatus
import com.ixrenex.labible.module.read.dao.MarkDao
import com.ixrenex.labible.module.read.dao.NoteDao
import com.ixrenex.labible.module.read.dao.ReadStatusDao

/**
 * With exportSchema off, no schema file is written; changing an entity needs a higher version and
 * a migration.
 */
@Database(entities = [Mark::class, Note::class, ReadStatus::class], version = 1, exportSchema = false)
abstract class BibleDatabase : RoomDatabase() {
    abstract fun noteDao(): NoteDao
    abstract fun markDao(): MarkDao
    abstract fun readStatusDao(): ReadStatusDao
}
