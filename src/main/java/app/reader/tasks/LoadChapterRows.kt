/*
 * Turns one chapter's text lines into Row objects numbered from 1 and passes them to the callback,
 * without loading notes or marks.
 */
package app.reader.tasks

import com.ixrenex.labible.module.read.bean.Row
import com.ixrenex.labible.module.read.bean.chapterReader
import com.ixrenex.labible.module.read.model.DefBookReaderImpl

suspend fun loadChapterRows(reader: DefBookReaderImpl, bookId: String, chapter:Int, callback: ((List<Row>)-> Unit)?) {
    val list = reader.chapterReader(bookId, chapter)
    val data = ArrayList<Row>()
    list.forEachIndexed{index, str ->
        data.add(Row(index+1,bookId, chapter, str))
    }
    callback?.invoke(data)
}
