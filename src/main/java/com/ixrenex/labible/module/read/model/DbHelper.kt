/*
 * Opens bible.db once, on first use of database; ReaderManager.context must be set by then or the
 * !! throws.
 */
package com.ixrenex.labible.module.read.model

import androidx.room.Room

object DbHelper {

    val database: BibleDatabase by lazy {
        openDatabase()
    }

    private fun openDatabase(): BibleDatabase {
        val context = ReaderManager.context!!
        return Room.databaseBuilder(
            context, BibleDatabase::class.java, "bible.db"
        ).build()
    }
}
