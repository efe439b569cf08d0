/*
 * Holds the bookmark list for its screen. refreshData hands this view model to loadBookmarksTask
 * on the IO dispatcher, and deleteBookmark hands it and one item to removeBookmarkTask on the main
 * dispatcher. Observers read the result through bookmarkList.
 */
package com.ixrenex.labible.module.mine.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.mine.jobs.loadBookmarksTask
import app.mine.jobs.removeBookmarkTask
import com.ixrenex.labible.module.mine.data.BookmarkUIData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BookmarkViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * This is not private, so code that is given this view model, such as the task functions, can
     * set it.
     */
    val _bookmarkList = MutableLiveData<ArrayList<BookmarkUIData>>()

    val bookmarkList : LiveData<ArrayList<BookmarkUIData>>
        get() = _bookmarkList

    fun refreshData(){
        viewModelScope.launch(Dispatchers.IO){
            loadBookmarksTask(this@BookmarkViewModel)
        }
    }

    fun deleteBookmark(bookmarkUIData: BookmarkUIData){
        viewModelScope.launch(Dispatchers.Main){
            removeBookmarkTask(this@BookmarkViewModel,bookmarkUIData)
        }
    }
}
