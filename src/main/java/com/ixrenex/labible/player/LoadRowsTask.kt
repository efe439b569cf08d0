package com.ixrenex.labible.player

import com.ixrenex.labible.module.read.model.ReaderManager

class LoadRowsTask(
    private val bookKey: String,
    private val chapter: Int,
    private val viewModel: BibleReadingViewModel,
) {
    suspend fun execute() {
        // Rows for bookKey and chapter are posted to the view model as they are.
        ReaderManager.loadRowsSimple(bookKey, chapter) { viewModel.rowData.postValue(it) }
    }
}
