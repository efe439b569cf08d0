/*
 * Room entity for the "mark" table, recording a book, chapter, row and comma-joined row list. The
 * full constructor stamps creation time, and rows() splits rowStr back into entries.
 */
package com.ixrenex.labible.module.read.bean

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "mark")
class Mark {

    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
    var bookId: String = ""
    var bookName: String = ""
    var rowStr: String = ""

    @Ignore
    var bookContent: String = ""
    var chapter: Int = 0
    var rowId: Int = 0
    var updateTime: Long = 0

    constructor()
    constructor(bookId: String, bookName: String, chapter: Int, row: Int, rowStr: String) {
        this.bookId = bookId
        this.bookName = bookName
        this.chapter = chapter
        this.rowId = row
        this.rowStr = rowStr
        // Only this constructor sets the timestamp; the empty constructor leaves updateTime at 0.
        this.updateTime = System.currentTimeMillis()
    }

    /**
     * An empty rowStr gives a one-item list holding "", not an empty list.
     */
    fun rows(): List<String> {
        return rowStr.split(",")
    }

}
