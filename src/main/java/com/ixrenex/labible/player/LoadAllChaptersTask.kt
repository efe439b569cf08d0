package com.ixrenex.labible.player

import com.ixrenex.labible.module.read.model.ReaderManager
import com.ixrenex.labible.module.read.view.BibleReadingCallback

/**
 * callback is never called here directly; it goes to ReaderManager wrapped with the view model in
 * a BibleReadingCallback.
 */
class LoadAllChaptersTask(
    private val viewModel: BibleReadingViewModel,
    private val callback: () -> Unit
) {
    suspend fun execute() {
        // Only the callback is passed; the other arguments keep their defaults
        ReaderManager.loadAllChapters(
            callback = BibleReadingCallback(3, viewModel, callback)
        )
    }
}
