/*
 * Divides ReaderManager.getReadTime() by 1000 and then by 60, and sets the result as text on
 * _readDuration.
 */
package app.mine.jobs

import com.ixrenex.labible.module.mine.viewmodel.MineViewModel
import com.ixrenex.labible.module.read.model.ReaderManager

suspend fun loadReadDurationTask(model: MineViewModel) {
    val duration = ReaderManager.getReadTime() / 1000 / 60
    model._readDuration.value = "$duration"
}
