/*
 * Creates or updates the note for a set of rows in a chapter, keyed by the lowest row, and stores
 * its content before passing the saved note to the callback.
 */
package app.reader.tasks

import com.ixrenex.labible.module.read.bean.Chapter
import com.ixrenex.labible.module.read.bean.Note
import com.ixrenex.labible.module.read.model.DbHelper

class SaveNoteTask(
    private val chapter: Chapter,
    private val rows: List<Int>,
    private val content: String,
    private val callback: ((Note) -> Unit)?,
) {
    suspend fun execute() {
        val rows = this.rows.sorted()
        val str = rows.joinToString()
        val note = DbHelper.database.noteDao().query(chapter.bookId, chapter.id, rows[0])
        val note2: Note
        // An existing note at that key has its content, row string and update time replaced in
        // place.
        if (note != null) {
            note.content = content
            note.rowId = rows[0]
            note.rowStr = str
            note.updateTime = System.currentTimeMillis()
            DbHelper.database.noteDao().update(note)
            note2 = note
        } else {
            note2 = Note(chapter.bookId, chapter.bookName, chapter.id, rows[0], str, content)
            DbHelper.database.noteDao().save(note2)
        }
        callback?.invoke(note2)
    }
}
