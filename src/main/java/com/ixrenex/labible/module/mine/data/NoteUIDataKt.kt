/*
 * Turns a Note into NoteUIData. The title is built from book name, chapter and verse range, the
 * same way as for bookmarks, and the update time is formatted as an English date.
 */
@file:JvmName("NoteUIDataKt")

package com.ixrenex.labible.module.mine.data

import android.text.TextUtils
import com.ixrenex.labible.module.read.bean.Note
import com.ixrenex.labible.util.formatEnglishDate

fun Note.toNotUIData(): NoteUIData {
    val rows = rows()
    // Verse range: empty, a single row, or "first-last"
    val location = when (rows.size) {
        0 -> ""

        1 -> {
            rows.first().trim()
        }

        else -> {
            "${rows.first().trim()}-${rows.last().trim()}"
        }
    }
    val title = if (TextUtils.isEmpty(location)) "$bookName $chapter" else "$bookName $chapter:$location"
    val date = formatEnglishDate(updateTime)
    // Argument order matters: the note's own content fills note, and bookContent fills quote.
    return NoteUIData(this.id, title, this.content, this.bookContent, date, this)
}
