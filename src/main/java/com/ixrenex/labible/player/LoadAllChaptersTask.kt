package com.ixrenex.labible.player

import com.ixrenex.labible.module.read.model.ReaderManager

/**
 * The list is stored before refreshIndex runs, and callback runs only after the index reflects it.
 */
class LoadAllChaptersTask(
    private val viewModel: BibleReadingViewModel,
    private val callback: () -> Unit
) {
    suspend fun execute() {
        // Only the callback is passed; the other arguments keep their defaults
        ReaderManager.loadAllChapters(callback = { list, _ ->
            viewModel.allChapter = list.toMutableList()
            viewModel.refreshIndex()
            callback()
        })
    }
}
