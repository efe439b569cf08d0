/*
 * Holds one chapter's rows, plus notes and marks keyed by Int, and forwards mark, note and
 * read-status changes to ReaderManager. Each write runs in viewModelScope, so it is cancelled if
 * the view model is cleared before it finishes. The save methods return the new Mark or Note at
 * once, without waiting for storage to complete.
 */
package com.ixrenex.labible.module.read.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.read.bridge.loadRows
import com.ixrenex.labible.module.read.bean.Mark
import com.ixrenex.labible.module.read.bean.Note
import com.ixrenex.labible.module.read.bean.Row
import com.ixrenex.labible.module.read.model.ReaderManager
import kotlinx.coroutines.launch

class ChapterViewModel(application: Application) : AndroidViewModel(application) {
  /**
   * Exposed as a JVM field so code outside this class can write to it, while rowData hands the
   * same object to observers as read-only LiveData.
   */
  @JvmField val data = MutableLiveData<Triple<List<Row>, Map<Int, Note>, Map<Int, Mark>>>(
  )

  val rowData: LiveData<Triple<List<Row>, Map<Int, Note>, Map<Int, Mark>>>
    get() = data

  fun loadData(bookId: String, chapter: Int, row: Int = 1) {
    viewModelScope.launch {
      // Passes this view model itself to loadRows instead of receiving a result here.
      loadRows(bookId, chapter, this@ChapterViewModel)
    }
  }

  fun saveMark(bookId: String, bookName: String, chapter: Int, ids: List<Int>): Mark {
    viewModelScope.launch {
      ReaderManager.saveMark(bookId, bookName, chapter, ids)
    }
    // Built from the arguments while the save may still be running. For example, ids [3, 4, 5]
    // give row 3 and "3, 4, 5". An empty ids list throws at first().
    return Mark(bookId, bookName, chapter, ids.first(), ids.joinToString())
  }

  fun saveNote(bookId: String, bookName: String, chapter: Int, ids: List<Int>, content: String): Note {
    viewModelScope.launch {
      ReaderManager.saveNote(bookId, bookName, chapter, ids, content)
    }
    // Same shape as the Mark in saveMark, with the note content added.
    return Note(bookId, bookName, chapter, ids.first(), ids.joinToString(), content)
  }

  fun deleteMark(mark: Mark) {
    viewModelScope.launch {
      ReaderManager.deleteMark(mark)
    }
  }

  fun deleteNote(note: Note) {
    viewModelScope.launch {
      ReaderManager.deleteNote(note)
    }
  }

  fun saveReadStatus(bookId: String, chapter: Int, row: Int) {
    viewModelScope.launch {
      ReaderManager.saveReadStatus(bookId, chapter, row)
    }
  }

  override fun onCleared() {
    super.onCleared()
  }
}
