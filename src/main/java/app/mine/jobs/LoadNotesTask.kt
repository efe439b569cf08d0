package app.mine.jobs

import com.ixrenex.labible.module.mine.data.toNotUIData
import com.ixrenex.labible.module.mine.viewmodel.NoteViewModel
import com.ixrenex.labible.module.read.model.ReaderManager

suspend fun loadNotesTask(model: NoteViewModel) {
    // Results arrive through the callback. Nothing is returned here.
    // MultiTargetCallback's branch 10 as a lambda (the class stays out of the build).
    ReaderManager.loadNotes { notes ->
        model._noteList.postValue(notes.mapTo(ArrayList()) { it.toNotUIData() })
    }
}
