/*
 * Forwards the read module's calls to one IReader, and sends the page-change, scroll-stop and
 * record-saving steps to app.read.bridge functions instead. init must run first: it stores the
 * context, chooses ReaderThread.executor, then creates the reader. The bridge-backed
 * saveReadStatus overloads and updateReadRecord do not touch bookReader, so they run whether or
 * not init has been called. saveMark and saveNote go through addMark and addNote, so they are
 * skipped before init.
 */
package com.ixrenex.labible.module.read.model

import android.content.Context
import android.content.Intent
import app.read.bridge.advanceReadStatus
import com.ixrenex.labible.module.read.bean.Book
import com.ixrenex.labible.module.read.bean.Chapter
import com.ixrenex.labible.module.read.bean.Mark
import com.ixrenex.labible.module.read.bean.Note
import com.ixrenex.labible.module.read.bean.ReadStatus
import com.ixrenex.labible.module.read.bean.Row
import java.util.concurrent.Executor

/**
 * Single instance (Java callers use ReaderManager.INSTANCE). Until init sets bookReader, every call
 * does nothing or returns a fallback value.
 */
object ReaderManager {

    private var bookReader: IReader? = null

    var context: Context? = null

    fun init(ctx: Context, exe: Executor? = null) {
        context = ctx
        // A caller-supplied executor replaces the shared single-thread ReaderThread.IO. Calling
        // init again reassigns the context, the executor and the reader.
        exe?.let {
            ReaderThread.executor = it
        } ?: run {
            ReaderThread.executor = ReaderThread.IO
        }
        bookReader = createBookReader(ctx)
    }

    /**
     * Returns Int? and is null before init, unlike getCurrentRowIndex, which falls back to 0.
     */
    fun getChapterIndexInAllData(bookId: String, chapter: Int) =
        bookReader?.getChapterIndexInAllData(bookId, chapter)

    fun getCurrentRowIndex(
        book: String,
        chapter: Int,
    ) = bookReader?.getCurrentRowIndex(book, chapter) ?: 0

    suspend fun updateReadStatus(
        book: String,
        chapter: Int,
        row: Int,
    ) {
        bookReader?.updateReadStatus(book, chapter, row)
    }

    fun toReadPage(
        context: Context,
        bookId: String,
        chapter: Int,
        row: Int,
    ) {
        // Only the in-memory position changes here and nothing is written to the database. Before
        // init this step is skipped, but the activity still starts.
        bookReader?.updateMemReadStatus(bookId, chapter, row)
        // MainActivity named by class name, so this file builds before module.main does.
        val intent = Intent().setClassName(context, "com.ixrenex.labible.module.main.MainActivity")
        // CLEAR_TOP finishes any activities above an existing MainActivity in the task, so
        // MainActivity ends up on top.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.putExtra("tab", "read")
        context.startActivity(intent)
    }

    suspend fun saveCurrentReadStatusToDb() {
        bookReader?.saveCurrentReadStatusToDb()
    }

    /**
     * Page change: the chapter becomes current, at the row last read in it (app/read/bridge).
     */
    suspend fun saveReadStatus(bookId: String, chapter: Int) = advanceReadStatus(bookId, chapter)

    /**
     * Scroll stop: current position in memory; updateReadRecord writes it to bible.db.
     */
    suspend fun saveReadStatus(bookId: String, chapter: Int, row: Int) =
        app.read.bridge.updateReadStatus(bookId, chapter, row)

    suspend fun updateReadRecord() = app.read.bridge.saveReadStatus()

    /**
     * Wraps the parts in a Chapter whose fourth argument is 0 and passes no callback. For example,
     * saveMark("a", "b", 3, [1, 2]) becomes addMark(Chapter(3, "a", "b", 0), [1, 2]). saveNote
     * does the same and adds the content.
     */
    suspend fun saveMark(bookId: String, bookName: String, chapter: Int, ids: List<Int>) =
        addMark(Chapter(chapter, bookId, bookName, 0), ids)

    suspend fun saveNote(bookId: String, bookName: String, chapter: Int, ids: List<Int>, content: String) =
        addNote(Chapter(chapter, bookId, bookName, 0), ids, content)

    suspend fun loadAllChapters(
        bookId: String = "",
        chapter: Int = 1,
        row: Int = 1,
        callback: ((List<Chapter>, ReadStatus) -> Unit)?,
    ) {
        bookReader?.loadAllChapters(
            bookId,
            chapter,
            row,
            callback,
        )
    }

    suspend fun loadBooks(callback: ((List<Book>, ReadStatus) -> Unit)?) {
        bookReader?.loadBooks(callback)
    }

    suspend fun loadRows(
        bookId: String,
        chapter: Int,
        callback: ((List<Row>, Map<Int, Note>, Map<Int, Mark>) -> Unit)?,
    ) {
        bookReader?.loadRows(bookId, chapter, callback)
    }

    suspend fun loadRowsSimple(
        bookId: String,
        chapter: Int,
        callback: ((List<Row>) -> Unit)?,
    ) {
        bookReader?.loadRowsSimple(bookId, chapter, callback)
    }

    /**
     * The callback is wrapped in a forwarding lambda, so currentReadState still runs when callback
     * is null, and the chapter it produces is then dropped.
     */
    suspend fun currentReadChapter(callback: ((Chapter) -> Unit)?) {
        bookReader?.currentReadState { read ->
            callback?.invoke(read)
        }
    }

    suspend fun loadCurrentChapterFirstLine(callback: ((String, String) -> Unit)?) {
        bookReader?.loadCurrentChapterFirstLine(callback)
    }

    suspend fun loadNotes(
        page: Int = -1,
        pageSize: Int = -1,
        callback: ((List<Note>) -> Unit)?,
    ) {
        bookReader?.loadNotes(page, pageSize, callback)
    }

    suspend fun loadBookMarks(
        page: Int = -1,
        pageSize: Int = -1,
        callback: ((List<Mark>) -> Unit)?,
    ) {
        bookReader?.loadBookMarks(page, pageSize, callback)
    }

    /**
     * Callbacks default to null here, unlike IReader, where callers must pass one, so saveMark and
     * saveNote can leave it out.
     */
    suspend fun addNote(
        chapter: Chapter,
        rows: List<Int>,
        note: String,
        callback: ((Note) -> Unit)? = null,
    ) {
        bookReader?.addNote(chapter, rows, note, callback)
    }

    suspend fun deleteNote(
        note: Note,
        callback: (() -> Unit)? = null,
    ) {
        bookReader?.deleteNote(note, callback)
    }

    suspend fun addMark(
        chapter: Chapter,
        rows: List<Int>,
        callback: ((Mark) -> Unit)? = null,
    ) {
        bookReader?.addMark(chapter, rows, callback)
    }

    suspend fun deleteMark(
        mark: Mark,
        callback: (() -> Unit)? = null,
    ) {
        bookReader?.deleteMark(mark, callback)
    }

    fun saveReadTime(time: Long) {
        bookReader?.saveReadTime(time)
    }

    val readTime: Long
        @JvmName("readTime") get() = bookReader?.readTime() ?: 0L

    /**
     * Returns the same value as readTime: the stored read time, or 0 before init.
     */
    fun getReadTime(): Long = readTime
}
