package app.mine.jobs

import com.ixrenex.labible.module.mine.data.toBookmarkUIData
import com.ixrenex.labible.module.mine.viewmodel.BookmarkViewModel
import com.ixrenex.labible.module.read.model.ReaderManager

suspend fun loadBookmarksTask(model: BookmarkViewModel) {
    // 读取书签数据。
    // read bookmark data.
    // MultiTargetCallback stays out of the build (its other branches call members that exist
    // nowhere); its branch 9 as a lambda: each Mark becomes one BookmarkUIData, in input order.
    ReaderManager.loadBookMarks { marks ->
        model._bookmarkList.postValue(marks.mapTo(ArrayList()) { it.toBookmarkUIData() })
    }
}
