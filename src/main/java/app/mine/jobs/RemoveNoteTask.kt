/*
 * Deletes a note on the IO dispatcher and broadcasts a local "deleteNote" intent with its book,
 * chapter and row, then removes it from the model's list once withContext returns. The list step
 * is skipped if _noteList holds no value.
 */
package app.mine.jobs

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.ixrenex.labible.BibleApplication
import com.ixrenex.labible.module.mine.data.NoteUIData
import com.ixrenex.labible.module.mine.viewmodel.NoteViewModel
import com.ixrenex.labible.module.read.model.ReaderManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun removeNoteTask(model: NoteViewModel, data: NoteUIData) {
    withContext(Dispatchers.IO) {
        // 删除笔记数据。
        // delete note data.
        ReaderManager.deleteNote(data.data, null)
        // 删除阅读界面中已显示的笔记状态。
        val broadcast = LocalBroadcastManager.getInstance(BibleApplication.app)
        broadcast.sendBroadcast(
            Intent("deleteNote").apply {
                putExtra("bookId", data.data.bookId)
                putExtra("chapterId", data.data.chapter)
                putExtra("rowId", data.data.rowId)
            }
        )
    }
    model._noteList.value?.let {
        // Copying before remove keeps the list held by _noteList unchanged until the new one is
        // posted.
        val newList = ArrayList(it)
        newList.remove(data)
        model._noteList.postValue(newList)
    }
}
