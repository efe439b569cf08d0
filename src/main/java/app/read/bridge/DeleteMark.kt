/*
 * Forwards the mark unchanged to ReaderManager.deleteMark.
 */
package app.read.bridge

import com.ixrenex.labible.module.read.bean.Mark
import com.ixrenex.labible.module.read.model.ReaderManager

/**
 * 删除一段标记
 */
suspend fun deleteMark(mark: Mark) {
    ReaderManager.deleteMark(mark)
}
