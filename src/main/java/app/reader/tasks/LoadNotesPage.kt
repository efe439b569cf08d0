/*
 * Loads either all notes or one page of them, attaches to each note the text of the line it points
 * at, then gives the list to the callback.
 */
package app.reader.tasks

import com.ixrenex.labible.module.read.bean.Note
import com.ixrenex.labible.module.read.bean.readChapterLine
import com.ixrenex.labible.module.read.model.DbHelper
import com.ixrenex.labible.module.read.model.DefBookReaderImpl

suspend fun loadNotesPage(page: Int, pageSize: Int, reader:DefBookReaderImpl, callback: ((List<Note>) -> Unit)?) {
    // -1 for page or pageSize loads all notes
    val list = if(page == -1||pageSize==-1)
        DbHelper.database.noteDao().query()
    else DbHelper.database.noteDao().query((page-1)*pageSize, pageSize)
    list.forEach {
        it.bookContent = reader.readChapterLine(it.bookId, it.chapter, it.rowId)
    }
    callback?.invoke(list)
}
