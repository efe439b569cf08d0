/*
 * Loads chapters through ReaderManager and routes its results to a ReadStatusHandler.
 */
package app.read.bridge

import com.ixrenex.labible.module.read.model.ReaderManager
import com.ixrenex.labible.module.read.viewmodel.ReadViewModel

/**
 * 加载章节内容，结果交给 ReadViewModel
 */
suspend fun loadAllChapters(bookId: String, chapterIndex: Int, autoJump: Int, viewModel: ReadViewModel) {
    // Every callback creates a fresh handler for this book, chapter and view model, then passes it
    // the list and status.
    ReaderManager.loadAllChapters(bookId, chapterIndex, autoJump) { list, status -> ReadStatusHandler(bookId, chapterIndex, viewModel).invoke(list, status) }
}
