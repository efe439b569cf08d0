/*
 * Turns a Mark into BookmarkUIData: it builds a title from book name, chapter and verse range,
 * formats the update time, and passes the id and content through.
 */
@file:JvmName("BookmarkUIDataKt")

package com.ixrenex.labible.module.mine.data

import android.text.TextUtils
import com.ixrenex.labible.module.read.bean.Mark
import com.ixrenex.labible.util.formatEnglishDate

fun Mark.toBookmarkUIData(): BookmarkUIData {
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
    // For example, chapter 2 with location "3-5" gives "Genesis 2:3-5", and no rows gives "Genesis
    // 2" with no colon.
    val title = if (TextUtils.isEmpty(location)) "$bookName $chapter" else "$bookName $chapter:$location"
    val date = formatEnglishDate(updateTime)
    return BookmarkUIData(this.id, title, this.bookContent, date, this)
}
