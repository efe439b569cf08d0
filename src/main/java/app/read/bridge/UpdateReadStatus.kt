/*
 * Passes the book, chapter and row index unchanged to ReaderManager.updateReadStatus to set
 * reading progress.
 */
package app.read.bridge

import com.ixrenex.labible.module.read.model.ReaderManager

/**
 * 更新当前阅读内容为目标章节目标段落进度
 */
suspend fun updateReadStatus(bookId: String, chapterIndex: Int, rowIndex: Int) {
    ReaderManager.updateReadStatus(bookId, chapterIndex, rowIndex)
}
