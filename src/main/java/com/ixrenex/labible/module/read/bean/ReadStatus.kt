/*
 * Room entity for the "status" table, holding a reading position (book, chapter, row) with the
 * time it was created.
 */
package com.ixrenex.labible.module.read.bean

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "status")
class ReadStatus {

    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
    var bookId: String = ""
    var chapter = 0
    var row = 0
    var updateTime: Long = 0

    constructor()
    constructor(bookId: String, chapter: Int, row: Int) {
        this.bookId = bookId
        this.chapter = chapter
        this.row = row
        // Only this constructor stamps updateTime; the empty constructor leaves it at 0.
        this.updateTime = System.currentTimeMillis()
    }

}
