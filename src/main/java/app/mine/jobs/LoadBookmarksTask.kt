package app.mine.jobs

import com.ixrenex.labible.module.mine.view.MultiTargetCallback
import com.ixrenex.labible.module.mine.viewmodel.BookmarkViewModel
import com.ixrenex.labible.module.read.model.ReaderManager

suspend fun loadBookmarksTask(model: BookmarkViewModel) {
    // 读取书签数据。
    // read bookmark data.
    ReaderManager.loadBookMarks(callback = MultiTargetCallback(model, 9))
}
