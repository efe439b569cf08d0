/*
 * Drives a three-step picker for book, chapter and row. selectBook publishes the chapter count and
 * a preselected chapter, selectChapter publishes that chapter's row count and a preselected row,
 * and selectRow opens the reader. The private selectStatus keeps the chosen book id and chapter
 * between these calls, so they must run in that order. A saved position in curStatus is restored
 * only when the picked book (and chapter) matches it; otherwise the preselection is 1.
 */
package com.ixrenex.labible.module.directory.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.directory.glue.LoadBooksCoroutine
import com.ixrenex.labible.module.read.bean.Book
import com.ixrenex.labible.module.read.bean.ReadStatus
import com.ixrenex.labible.module.read.model.ReaderManager
import kotlinx.coroutines.launch

class DirectoryViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField
    val bookData = MutableLiveData<Pair<List<Book>, String>>()
    private val chapterData = MutableLiveData<Pair<Int, Int>>()
    private var rowData = MutableLiveData<Pair<Int, Int>>()
    private val selectStatus = ReadStatus()
    @JvmField
    var selectBook: Book? = null
    @JvmField
    var curStatus: ReadStatus? = null

    val book: LiveData<Pair<List<Book>, String>>
        get() = bookData
    val chapter: LiveData<Pair<Int, Int>>
        get() = chapterData
    val row: LiveData<Pair<Int, Int>>
        get() = rowData

    fun loadData() {
        viewModelScope.launch {
            LoadBooksCoroutine(this@DirectoryViewModel)(this)
        }
    }

    fun selectBook(book: Book) {
        selectBook = book

        val bookSelected = book.id == curStatus?.bookId
        // Example: with curStatus at book 5, chapter 3, picking book 5 preselects chapter 3, and
        // picking any other book preselects 1.
        val chapterForSize = if (bookSelected) curStatus?.chapter ?: 1 else 1
        selectStatus.bookId = book.id
        val chapterSize = selectBook?.chapterSize ?: 0
        chapterData.postValue(Pair(chapterSize, chapterForSize))
        selectChapter(chapterForSize)
    }

    fun selectChapter(chapter: Int) {
        val chapterSelected = selectBook?.id == curStatus?.bookId && chapter == curStatus?.chapter
        val rowForSize = if (chapterSelected) curStatus?.row ?: 1 else 1
        selectStatus.chapter = chapter
        // Chapters are 1-based while lines is indexed from 0. A missing list or an out-of-range
        // chapter gives a row count of 0.
        val sizeOfChapter = selectBook?.lines?.getOrNull(chapter - 1) ?: 0
        rowData.postValue(Pair(sizeOfChapter, rowForSize))
    }

    fun selectRow(context: Context, row: Int) {
        ReaderManager.toReadPage(
            context,
            selectStatus.bookId,
            selectStatus.chapter,
            row
        )
    }
}
