/*
 * Reads the current row index and stores it plus one, so row 4 becomes row 5.
 */
package app.read.bridge

import com.ixrenex.labible.module.read.model.ReaderManager

/**
 * 推进阅读进度（当前段落后移一段）
 */
suspend fun advanceReadStatus(bookId: String, chapterIndex: Int) {
    val rowIndex = ReaderManager.getCurrentRowIndex(bookId, chapterIndex)
    ReaderManager.updateReadStatus(bookId, chapterIndex, rowIndex + 1)
}
