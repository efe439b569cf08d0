/*
 * Passes the reader's books and current status to the callback; with no status yet, it passes a
 * new ReadStatus for the first book with 1 and 1.
 */
package app.reader.tasks

import com.ixrenex.labible.module.read.bean.Book
import com.ixrenex.labible.module.read.bean.ReadStatus
import com.ixrenex.labible.module.read.model.DefBookReaderImpl

suspend fun loadBooksState(reader:DefBookReaderImpl, callback: ((List<Book>, ReadStatus) -> Unit)?) {
    callback?.invoke(reader.books, reader.curStatus?: ReadStatus(reader.books.getOrNull(0)?.id ?:"",1,1))
}
