/*
 * Picks the reading position: the reader's status, else the last one read from the database, else
 * the first book with 1 and 1. It stores that position on the reader, then sends a preview of the
 * chapter's text and a label to the callback.
 */
package app.reader.tasks

import com.ixrenex.labible.module.read.bean.ReadStatus
import com.ixrenex.labible.module.read.bean.chapterReader
import com.ixrenex.labible.module.read.model.DbHelper
import com.ixrenex.labible.module.read.model.DefBookReaderImpl

suspend fun loadReadingPosition(reader:DefBookReaderImpl, callback: ((String, String) -> Unit)?) {
      var curStatus = reader.curStatus ?: DbHelper.database.readStatusDao()
          .queryLastRead() ?: ReadStatus(reader.books.getOrNull(0)?.id ?: "",1,1)
      reader.curStatus = curStatus
      // The key joins book id and chapter, so book "gen" chapter 3 gives "gen_3".
      reader.status["${curStatus.bookId}_${curStatus.chapter}"] = curStatus.row
      val record =  reader.chapterReader(curStatus.bookId, curStatus.chapter)
      // preview of the first three lines
      val contentStr = StringBuilder().apply {
          for ((i,line) in record.withIndex()) {
              append(line)
              // Stops after index 2, so at most three lines are joined, with no separator.
              if(i >= 2) break
          }
      }.toString()
      var bookName = ""
      // With no matching book the label is only " :chapter-row", and if ids repeat, the last match
      // wins.
      reader.books.forEach { it ->
          if(it.id == curStatus.bookId) {
              bookName = it.name
          }
      }
      bookName += " :${curStatus.chapter}-${curStatus.row}"
      callback?.invoke(contentStr,bookName)
}
