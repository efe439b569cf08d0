/*
 * Builds a Chapter from the book and chapter identifiers, then passes it with the marks and note
 * text to ReaderManager.addNote.
 */
package app.read.bridge

import com.ixrenex.labible.module.read.bean.Chapter
import com.ixrenex.labible.module.read.bean.Mark
import com.ixrenex.labible.module.read.model.ReaderManager

/**
 * 对某章节文本段添加一段笔记
 */
suspend fun addNote(
    bookId: Int,
    bookName: String,
    chapterName: String,
    marks: List<Mark>,
    noteText: String
) {
    val chapter = Chapter(bookId, bookName, chapterName, 0)
    ReaderManager.addNote(chapter, marks, noteText)
}
