package app.directory.glue

import com.ixrenex.labible.module.directory.viewmodel.DirectoryViewModel
import com.ixrenex.labible.module.read.model.ReaderManager
import kotlinx.coroutines.CoroutineScope

class LoadBooksCoroutine(
    val model: DirectoryViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The callback must receive a book list and a ReadStatus. Arity 0 stores them and picks
        // the selected book.
        ReaderManager.loadBooks(DispatchLambda(model, 0))
    }
}
