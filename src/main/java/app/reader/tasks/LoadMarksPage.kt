/*
 * Loads either all marks or one page of them, sets each mark's bookContent to its line read from
 * the book, then passes the list to the callback.
 */
package app.reader.tasks

import com.ixrenex.labible.module.read.bean.Mark
import com.ixrenex.labible.module.read.bean.readChapterLine
import com.ixrenex.labible.module.read.model.DbHelper
import com.ixrenex.labible.module.read.model.DefBookReaderImpl

suspend fun loadMarksPage(page: Int, pageSize: Int, reader:DefBookReaderImpl, callback: ((List<Mark>) -> Unit)?) {
    // -1 for page or pageSize loads all marks
    val list = if(page == -1||pageSize==-1)
        DbHelper.database.markDao().query()
    else DbHelper.database.markDao().query((page-1)*pageSize, pageSize)
    list.forEach {
        it.bookContent = reader.readChapterLine(it.bookId, it.chapter, it.rowId)
    }
    callback?.invoke(list)
}
