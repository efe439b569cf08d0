package com.ixrenex.labible.player

import com.ixrenex.labible.module.mine.view.MultiTargetCallback
import com.ixrenex.labible.module.read.model.ReaderManager

class LoadRowsTask(
    private val bookKey: String,
    private val chapter: Int,
    private val viewModel: BibleReadingViewModel,
) {
    suspend fun execute() {
        // Rows for bookKey and chapter reach the view model through MultiTargetCallback.
        ReaderManager.loadRowsSimple(bookKey, chapter, MultiTargetCallback(viewModel, 6))
    }
}
