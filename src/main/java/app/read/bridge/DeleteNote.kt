/*
 * Forwards the note unchanged to ReaderManager.deleteNote.
 */
package app.read.bridge

import com.ixrenex.labible.module.read.bean.Note
import com.ixrenex.labible.module.read.model.ReaderManager

/**
 * 删除一段笔记
 */
suspend fun deleteNote(note: Note) {
    ReaderManager.deleteNote(note)
}
