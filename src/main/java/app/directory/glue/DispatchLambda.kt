/*
 * Adapts several two-argument callbacks to one Function2 type. arity picks the branch, target is
 * the receiver or first argument, and p1 and p2 are cast to that branch's parameter types. Branch
 * 0 returns Unit after updating the view model. Branches 1 to 4 return whatever the called
 * function returns. Any other arity forwards both arguments to target as a function.
 */
package app.directory.glue

import com.ixrenex.labible.module.directory.viewmodel.DirectoryViewModel
import com.ixrenex.labible.module.mine.data.BookmarkUIData
import com.ixrenex.labible.module.mine.data.NoteUIData
import com.ixrenex.labible.module.mine.view.BookmarkActivity
import com.ixrenex.labible.module.mine.view.NoteActivity
import com.ixrenex.labible.module.read.bean.Book
import com.ixrenex.labible.module.read.bean.ReadStatus
import com.ixrenex.labible.notifier.BibleReadingNotification

/**
 * Two-argument callback; [arity] selects which action runs on [target].
 */
class DispatchLambda(
    val target: Any?,
    val arity: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (arity) {
            0 -> {
                val model = target as DirectoryViewModel
                val books = p1 as List<Book>
                val status = p2 as ReadStatus

                model.curStatus = status
                // A match on status.bookId replaces selectBook, and with no match selectBook keeps
                // its earlier value: for example, bookId 3 against books with ids 1 and 2 leaves
                // it unchanged.
                books.find { it.id == status.bookId }
                    ?.let { model.selectBook = it }
                model.bookData.postValue(Pair(books, status.bookId))
                // Falls back to the first book, or a placeholder when the list is empty
                model.selectBook(
                    model.selectBook
                        ?: books.firstOrNull()
                        ?: Book("UNKNOWN", "UNKNOWN", 0, emptyList())
                )
                Unit
            }
            1 -> BookmarkActivity.showDeleteDialog(target as BookmarkActivity, p1 as BookmarkUIData, p2 as Int)
            2 -> NoteActivity.showDeleteDialog(target as NoteActivity, p1 as NoteUIData, p2 as Int)
            3 -> BibleReadingNotification.sendBibleNotification(target as String, p1 as String, p2 as String)
            4 -> BibleReadingNotification.showFloatContent(target as android.view.View, p1 as String, p2 as String)
            else -> {
                (target as Function2<Any?, Any?, Any?>).invoke(p1, p2)
                // The forwarded call's result is dropped, so this branch always returns Unit.
                Unit
            }
        }
    }
}
