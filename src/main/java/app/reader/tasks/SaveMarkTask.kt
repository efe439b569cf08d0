/*
 * Creates or updates the mark for a set of rows in a chapter, keyed by the lowest row, and passes
 * the stored mark to the callback.
 */
package app.reader.tasks

import com.ixrenex.labible.module.read.bean.Chapter
import com.ixrenex.labible.module.read.bean.Mark
import com.ixrenex.labible.module.read.model.DbHelper

class SaveMarkTask(
    private val chapter: Chapter,
    private val rows: List<Int>,
    private val callback: ((Mark) -> Unit)?,
) {
    suspend fun execute() {
        // For example, rows [7, 3, 5] give key row 3 and rowStr "3, 5, 7"; an empty list throws on
        // rows[0].
        val rows = this.rows.sorted()
        val str = rows.joinToString()
        val mark = DbHelper.database.markDao().query(chapter.bookId, chapter.id, rows[0])
        val mark2: Mark
        if (mark != null) {
            mark.rowId = rows[0]
            mark.rowStr = str
            mark.updateTime = System.currentTimeMillis()
            DbHelper.database.markDao().update(mark)
            mark2 = mark
        } else {
            mark2 = Mark(chapter.bookId, chapter.bookName, chapter.id, rows[0], str)
            DbHelper.database.markDao().save(mark2)
        }
        callback?.invoke(mark2)
    }
}
