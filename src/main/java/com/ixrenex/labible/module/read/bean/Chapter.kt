/*
 * Chapter identity for reading; equalChapter matches only book and chapter id, ignoring bookName
 * and lineSize.
 */
package com.ixrenex.labible.module.read.bean

data class Chapter(val id: Int, val bookId: String, val bookName: String, val lineSize: Int) {
    fun equalChapter(chapter: Chapter?): Boolean {
        return chapter != null && chapter.bookId == bookId && chapter.id == id
    }
}
