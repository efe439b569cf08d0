/*
 * Declares the reading operations: finding chapter and row positions, keeping the read position in
 * memory and in storage, loading books, chapters, rows, notes and bookmarks, adding and deleting
 * notes and marks, and storing read time. Most are suspend functions that pass their result to an
 * optional callback instead of returning it. The extension at the end builds DefBookReaderImpl,
 * the implementation that ReaderManager.init installs.
 */
package com.ixrenex.labible.module.read.model

import android.content.Context
import com.ixrenex.labible.module.read.bean.Book
import com.ixrenex.labible.module.read.bean.Chapter
import com.ixrenex.labible.module.read.bean.Mark
import com.ixrenex.labible.module.read.bean.Note
import com.ixrenex.labible.module.read.bean.ReadStatus
import com.ixrenex.labible.module.read.bean.Row

interface IReader {
    fun getChapterIndexInAllData(bookId: String, chapter: Int): Int

    suspend fun updateReadStatus(book: String, chapter: Int, row: Int)

    /**
     * This is not a suspend function, so ReaderManager.toReadPage can set the in-memory position
     * right before it starts the activity.
     */
    fun updateMemReadStatus(book: String, chapter: Int, row: Int)

    suspend fun currentReadState(callback: ((Chapter) -> Unit)?)

    suspend fun saveCurrentReadStatusToDb()

    suspend fun loadAllChapters(
        bookId: String = "",
        chapter: Int = 1,
        row: Int = 1,
        callback: ((List<Chapter>, ReadStatus) -> Unit)?,
    )

    suspend fun loadCurrentChapterFirstLine(callback: ((String, String) -> Unit)?)

    suspend fun loadRows(
        bookId: String,
        chapter: Int,
        callback: ((List<Row>, Map<Int, Note>, Map<Int, Mark>) -> Unit)?,
    )

    suspend fun loadRowsSimple(
        bookId: String,
        chapter: Int,
        callback: ((List<Row>) -> Unit)?,
    )

    fun getCurrentRowIndex(book: String, chapter: Int): Int

    suspend fun loadBooks(callback: ((List<Book>, ReadStatus) -> Unit)?)

    /**
     * ReaderManager passes its own -1 defaults through unchanged, so implementations receive -1
     * when the caller gives no page.
     */
    suspend fun loadNotes(
        page: Int = -1,
        pageSize: Int = -1,
        callback: ((List<Note>) -> Unit)?,
    )

    suspend fun loadBookMarks(
        page: Int = -1,
        pageSize: Int = -1,
        callback: ((List<Mark>) -> Unit)?,
    )

    suspend fun addNote(
        chapter: Chapter,
        rows: List<Int>,
        note: String,
        callback: ((Note) -> Unit)?,
    )

    suspend fun deleteNote(
        note: Note,
        callback: (() -> Unit)?,
    )

    suspend fun addMark(
        chapter: Chapter,
        rows: List<Int>,
        callback: ((Mark) -> Unit)?,
    )

    suspend fun deleteMark(
        mark: Mark,
        callback: (() -> Unit)?,
    )

    fun saveReadTime(time: Long)

    fun readTime(): Long
}

/**
 * It is an extension on ReaderManager so that init can call it as createBookReader(ctx). Each call
 * constructs a new reader from the given context.
 */
fun ReaderManager.createBookReader(context: Context): DefBookReaderImpl = DefBookReaderImpl(context)
