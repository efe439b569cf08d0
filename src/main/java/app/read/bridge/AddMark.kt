/*
 * Builds a Chapter from the book and chapter identifiers and hands it, with the marks, to
 * ReaderManager.addMark.
 */
package app.read.bridge

import com.ixrenex.labible.module.read.bean.Chapter
import com.ixrenex.labible.module.read.bean.Mark
import com.ixrenex.labible.module.read.model.ReaderManager

/**
 * 对某章节文本段添加一段标记
 */
suspend fun addMark(bookId: Int, bookName: String, chapterName: String, marks: List<Mark>) {
    val chapter = Chapter(bookId, bookName, chapterName, 0)
    ReaderManager.addMark(chapter, marks)
}
