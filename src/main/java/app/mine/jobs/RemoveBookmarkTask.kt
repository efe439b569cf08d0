/*
 * Deletes a bookmark on the IO dispatcher, then broadcasts a local "deleteBookmark" intent with
 * the bookmark's book, chapter and row so receivers can clear it, then drops it from the model's
 * list. The list update runs only after withContext returns, and it is skipped when _bookmarkList
 * holds no value.
 */
package app.mine.jobs

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.ixrenex.labible.BibleApplication
import com.ixrenex.labible.module.mine.data.BookmarkUIData
import com.ixrenex.labible.module.mine.viewmodel.BookmarkViewModel
import com.ixrenex.labible.module.read.model.ReaderManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun removeBookmarkTask(model: BookmarkViewModel, data: BookmarkUIData) {
    withContext(Dispatchers.IO) {
        // 删除书签数据。
        // delete bookmark data.
        ReaderManager.deleteMark(data.data)
        // 删除阅读界面中已显示的书签状态。
        val broadcast = LocalBroadcastManager.getInstance(BibleApplication.app)
        broadcast.sendBroadcast(
            Intent("deleteBookmark").apply {
                putExtra("bookId", data.data.bookId)
                putExtra("chapterId", data.data.chapter)
                putExtra("rowId", data.data.rowId)
            }
        )
    }
    model._bookmarkList.value?.let {
        // Posting a copy leaves the current list object unchanged; remove matches by
        // BookmarkUIData equality and does nothing if the item is absent.
        val newList = ArrayList(it)
        newList.remove(data)
        model._bookmarkList.postValue(newList)
    }
}
