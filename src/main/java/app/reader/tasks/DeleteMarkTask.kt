/*
 * Deletes the stored mark matching the given mark's book, chapter and row, then invokes the
 * callback even when nothing matched.
 */
package app.reader.tasks

import com.ixrenex.labible.module.read.bean.Mark
import com.ixrenex.labible.module.read.model.DbHelper

class DeleteMarkTask(
    private val mark: Mark,
    private val callback: (() -> Unit)?,
) {
    suspend fun execute() {
        val m = DbHelper.database.markDao().query(mark.bookId, mark.chapter, mark.rowId)
        if (m != null) {
            DbHelper.database.markDao().delete(m)
        }
        callback?.invoke()
    }
}
