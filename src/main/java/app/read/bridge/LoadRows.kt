/*
 * Loads a chapter's rows and forwards rows, notes and marks to a ChapterDataPublisher.
 */
package app.read.bridge

import com.ixrenex.labible.module.read.model.ReaderManager
import com.ixrenex.labible.module.read.viewmodel.ChapterViewModel

/**
 * 加载章节分段文本，结果交给 ChapterViewModel
 */
suspend fun loadRows(bookId: String, chapterIndex: Int, viewModel: ChapterViewModel) {
    // One publisher is built per callback.
    ReaderManager.loadRows(bookId, chapterIndex) { rows, notes, marks -> ChapterDataPublisher(viewModel).invoke(rows, notes, marks) }
}
