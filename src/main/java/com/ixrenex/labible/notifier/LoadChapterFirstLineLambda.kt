/*
 * Loads the current chapter's first line and passes its content and reference to the given block.
 */
package com.ixrenex.labible.notifier

import com.ixrenex.labible.module.read.model.ReaderManager

data class LoadChapterFirstLineLambda(
    private val block: (content: String, reference: String) -> Unit
) {

    suspend operator fun invoke() {
        ReaderManager.loadCurrentChapterFirstLine { content, reference -> block(content, reference) }
    }

}
