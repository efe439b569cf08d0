package app.mine.jobs

import com.ixrenex.labible.module.mine.view.MultiTargetCallback
import com.ixrenex.labible.module.mine.viewmodel.NoteViewModel
import com.ixrenex.labible.module.read.model.ReaderManager

suspend fun loadNotesTask(model: NoteViewModel) {
    // Results arrive through the callback. Nothing is returned here.
    ReaderManager.loadNotes(callback = MultiTargetCallback(model, 10))
}
