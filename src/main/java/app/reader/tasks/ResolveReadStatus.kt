/*
 * Decides which reading position is current, records it on the reader, and passes the reader's
 * chapters with that status to the callback.
 */
package app.reader.tasks

import com.ixrenex.labible.module.read.bean.Chapter
import com.ixrenex.labible.module.read.bean.ReadStatus
import com.ixrenex.labible.module.read.model.DbHelper
import com.ixrenex.labible.module.read.model.DefBookReaderImpl

class ResolveReadStatus(
    private val bookId: String,
    private val chapter: Int,
    private val row: Int,
    private val reader: DefBookReaderImpl,
    private val callback: ((List<Chapter>, ReadStatus) -> Unit)?,
) {
    suspend fun execute() {
        val status =
            if (bookId.isNotEmpty()) {
                ReadStatus(bookId, chapter, row)
            } else {
                reader.curStatus ?: DbHelper.database.readStatusDao().queryLastRead() ?: ReadStatus(reader.books.getOrNull(0)?.id ?: "", 1, 1)
            }
        reader.curStatus = status
        // Remembers the row under a bookId_chapter key.
        reader.status.put(status.bookId + '_' + status.chapter, status.row)
        callback?.invoke(reader.chapters, status)
    }
}
