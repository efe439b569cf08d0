package app.directory.glue

import com.ixrenex.labible.module.directory.viewmodel.DirectoryViewModel
import com.ixrenex.labible.module.read.bean.Book
import com.ixrenex.labible.module.read.model.ReaderManager
import kotlinx.coroutines.CoroutineScope

class LoadBooksCoroutine(
    val model: DirectoryViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The callback must receive a book list and a ReadStatus. Arity 0 stores them and picks
        // the selected book.
        // DispatchLambda (arity 0) stays out of the build: its other arities call members that
        // exist nowhere. Its arity-0 body as a lambda of the type loadBooks takes:
        ReaderManager.loadBooks { books, status ->
            model.curStatus = status
            books.find { it.id == status.bookId }?.let { model.selectBook = it }
            model.bookData.postValue(Pair(books, status.bookId))
            model.selectBook(model.selectBook ?: books.firstOrNull() ?: Book("UNKNOWN", "UNKNOWN", 0, emptyList()))
        }
    }
}
