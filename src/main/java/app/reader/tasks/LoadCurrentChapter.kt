/*
 * Builds a Chapter for the reader's current position, filling in the matching book's name and line
 * count, and hands it to the callback.
 */
package app.reader.tasks

import com.ixrenex.labible.module.read.bean.Chapter
import com.ixrenex.labible.module.read.bean.ReadStatus
import com.ixrenex.labible.module.read.model.DbHelper
import com.ixrenex.labible.module.read.model.DefBookReaderImpl

class LoadCurrentChapter(
    private val reader: DefBookReaderImpl,
    private val callback: ((Chapter) -> Unit)?,
) {
    suspend fun execute() {
        var chapter = 0
        var name = ""

        // Falls back from the in-memory status to the last-read database row, then to chapter 1,
        // row 1 of the first book.
        val stex = reader.curStatus ?: DbHelper.database.readStatusDao().queryLastRead() ?: ReadStatus(reader.books.getOrNull(0)?.id ?: "", 1, 1)
        for (book in reader.books) {
            if (book.id == stex.bookId) {
                name = book.name
                chapter = book.lines.size
            }
        }
        callback?.invoke(Chapter(stex.chapter, stex.bookId, name, chapter))
    }
}
