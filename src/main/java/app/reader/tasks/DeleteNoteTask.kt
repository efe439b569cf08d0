/*
 * Deletes the stored note matching the given note's book, chapter and row, then invokes the
 * callback even when nothing matched.
 */
package app.reader.tasks

import com.ixrenex.labible.module.read.bean.Note
import com.ixrenex.labible.module.read.model.DbHelper

class DeleteNoteTask(
    private val note: Note,
    private val callback: (() -> Unit)?,
) {
    suspend fun execute() {
        val n = DbHelper.database.noteDao().query(note.bookId, note.chapter, note.rowId)
        if (n != null) {
            DbHelper.database.noteDao().delete(n)
        }
        callback?.invoke()
    }
}
