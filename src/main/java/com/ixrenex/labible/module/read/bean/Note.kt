/*
 * Room entity for the "note" table: a mark-like position plus user text in content. The full
 * constructor stamps creation time, and rows() turns rowStr back into entries.
 */
package com.ixrenex.labible.module.read.bean

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "note")
class Note {

    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
    var bookId: String = ""
    var bookName: String = ""
    var rowStr: String = ""
    var content: String = ""
    @Ignore
    var bookContent: String = ""
    var chapter: Int = 0
    var rowId: Int = 0
    var updateTime: Long = 0

    constructor()
    constructor(bookId: String, bookName: String, chapter: Int, row: Int, rowStr: String, content: String) {
        this.bookId = bookId
        this.bookName = bookName
        this.chapter = chapter
        this.rowId = row
        this.rowStr = rowStr
        this.content = content
        // Only this constructor sets the timestamp; the empty constructor leaves it at 0.
        this.updateTime = System.currentTimeMillis()
    }

    /**
     * Splits on commas, so "3,4" gives ["3","4"] and "" gives [""].
     */
    fun rows(): List<String> {
        return rowStr.split(",")
    }

}
