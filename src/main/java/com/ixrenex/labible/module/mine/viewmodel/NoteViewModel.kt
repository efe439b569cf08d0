/*
 * Holds the note list for its screen. refreshData hands this view model to loadNotesTask on the IO
 * dispatcher, and deleteNote hands it and one note to removeNoteTask on the main dispatcher.
 * Observers read the result through noteList.
 */
package com.ixrenex.labible.module.mine.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.mine.jobs.loadNotesTask
import app.mine.jobs.removeNoteTask
import com.ixrenex.labible.module.mine.data.NoteUIData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NoteViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * This is not private, so code that is given this view model, such as the task functions, can
     * set it.
     */
    val _noteList = MutableLiveData<ArrayList<NoteUIData>>()

    val noteList : LiveData<ArrayList<NoteUIData>>
        get() = _noteList

    fun refreshData(){
        viewModelScope.launch(Dispatchers.IO){
            loadNotesTask(this@NoteViewModel)
        }
    }

    fun deleteNote(noteUIData: NoteUIData){
        viewModelScope.launch(Dispatchers.Main){
            removeNoteTask(this@NoteViewModel,noteUIData)
        }
    }
}
