/*
 * Turns one chapter's lines into numbered rows, and loads that chapter's notes and marks from the
 * database into maps keyed by rowId. It then hands all three to the callback in one call.
 */
package app.reader.tasks

import com.ixrenex.labible.module.read.bean.Mark
import com.ixrenex.labible.module.read.bean.Note
import com.ixrenex.labible.module.read.bean.Row
import com.ixrenex.labible.module.read.bean.chapterReader
import com.ixrenex.labible.module.read.model.DbHelper
import com.ixrenex.labible.module.read.model.DefBookReaderImpl

suspend fun loadChapterAnnotations(reader: DefBookReaderImpl, bookId: String, chapter:Int, callback: ((List<Row>, MutableMap<Int, Note>, MutableMap<Int, Mark>)-> Unit)?) {
    val list = reader.chapterReader(bookId, chapter)
    val data = ArrayList<Row>()
    // Row numbers start at 1, so the line at list index 0 becomes row 1.
    list.forEachIndexed{index, str ->
        data.add(Row(index+1,bookId, chapter, str))
    }
    val noteDao = DbHelper.database.noteDao()
    var notes = mutableMapOf<Int, Note>()
    noteDao.query(bookId, chapter).forEach {
        // If two notes share a rowId, the one later in the query result replaces the earlier one;
        // marks below follow the same rule.
        notes[it.rowId] = it
    }
    val markDao = DbHelper.database.markDao()
    var marks =  mutableMapOf<Int, Mark>()
    markDao.query(bookId, chapter).forEach {
        marks[it.rowId] = it
    }
    callback?.invoke(data, notes, marks)
}
