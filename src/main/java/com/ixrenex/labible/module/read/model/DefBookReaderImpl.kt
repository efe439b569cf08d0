/*
 * Implements the reader by combining a book file parsed into memory with the Room database and
 * with task functions that take this instance. The constructor loads the saved read time
 * synchronously, then parses books on ReaderThread.executor, filling books, idList, sizeList and
 * chapters together before opening the latch. The book and chapter loaders switch to the IO
 * dispatcher and wait on that latch before delegating, while the mark and note save, delete and
 * page loaders do not wait. The reading position lives in curStatus and in the status map keyed
 * bookId_chapter, and reaches the database only through saveCurrentReadStatusToDb.
 */
package com.ixrenex.labible.module.read.model

import android.content.Context
import com.ixrenex.labible.module.read.bean.Book
import com.ixrenex.labible.module.read.bean.Chapter
import com.ixrenex.labible.module.read.bean.Mark
import com.ixrenex.labible.module.read.bean.Note
import com.ixrenex.labible.module.read.bean.ReadStatus
import com.ixrenex.labible.module.read.bean.Row
import com.ixrenex.labible.module.read.bean.fileReader
import com.ixrenex.labible.module.read.bean.getFileId
import com.ixrenex.labible.module.read.bean.jsonObjectToBook
import com.ixrenex.labible.module.read.bean.unzipBook
import app.reader.tasks.DeleteMarkTask
import app.reader.tasks.DeleteNoteTask
import app.reader.tasks.loadBooksState
import app.reader.tasks.loadChapterAnnotations
import app.reader.tasks.loadChapterRows
import app.reader.tasks.LoadCurrentChapter
import app.reader.tasks.loadMarksPage
import app.reader.tasks.loadNotesPage
import app.reader.tasks.loadReadingPosition
import app.reader.tasks.ReadTimeLoader
import app.reader.tasks.ResolveReadStatus
import app.reader.tasks.SaveMarkTask
import app.reader.tasks.SaveNoteTask
import app.reader.tasks.saveReadTime
import java.io.File
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.json.JSONArray

class DefBookReaderImpl(val context: Context) : IReader {

    // 基目录
    private val unzipDir: File
    /**
     * Directory under filesDir where the unzipped book file is looked up by its file id.
     */
    private val bookDir: File

    // 阅读时间
    var readTime = 0L
    // 已加载书信息
    val books = ArrayList<Book>()
    // 书id列表
    private val idList = ArrayList<String>()
    // 书章节长度列表
    private val sizeList = ArrayList<Int>()
    // 所有章节信息
    val chapters = ArrayList<Chapter>()
    // 各书各章的阅读行
    val status: MutableMap<String, Int> = LinkedHashMap()
    // 阅读状态
    var curStatus: ReadStatus? = null
    // Opened once the executor has filled books, idList, sizeList and chapters (or failed to)
    private val loaded = CountDownLatch(1)

    init {
        unzipDir = context.filesDir
        bookDir = File("$unzipDir${File.separator}book")
        // runBlocking holds the constructing thread until the stored read time has loaded, so
        // readTime is set before any caller sees the instance.
        runBlocking { ReadTimeLoader(this@DefBookReaderImpl).execute() }
        // Books load asynchronously; the readers below wait for it. If loading fails, books,
        // idList, sizeList and chapters stay empty.
        ReaderThread.executor?.execute {
            try {
                val id = getFileId()
                val f = File("$bookDir${File.separator}$id")
                if (!f.exists()) {
                    // Unzip failures are ignored here; if the file is still missing, reading it
                    // below throws and the outer catch ends loading.
                    try {
                        unzipBook()
                    } catch (e: Exception) {
                    }
                }
                val st = fileReader(f.toString())
                val ja = JSONArray(st)
                val n1 = ja.length()
                for (i1 in 0..<n1) {
                    // Entries that are not objects are skipped without touching any list, so
                    // idList, sizeList and books keep the same index for each book.
                    val jo = ja.optJSONObject(i1) ?: continue
                    val item = jsonObjectToBook(jo)
                    idList.add(item.id)
                    sizeList.add(item.chapterSize)
                    books.add(item)
                }
                // 所有章节集合
                for (book in books) {
                    for (i in 0..<book.chapterSize) {
                        // Chapters are numbered from 1, and book.lines must hold at least
                        // chapterSize entries; an index error is swallowed below and leaves
                        // chapters only partly filled.
                        val c = Chapter(i + 1, book.id, book.name, book.lines[i])
                        chapters.add(c)
                    }
                }
            } catch (e: Exception) {
            } finally {
                // Counting down in finally opens the latch even after a failure, so waiting
                // loaders go on with whatever was parsed.
                loaded.countDown()
            }
        }
    }

    fun bookDir(): File = bookDir

    fun unzipDir(): File = unzipDir

    /**
     * 读取全部书籍信息
     *
     * @param callback 回调
     */
    override suspend fun loadBooks(callback: ((List<Book>, ReadStatus) -> Unit)?) =
        withContext(Dispatchers.IO) {
            // Blocks an IO thread, not the caller, until the constructor's background load has
            // finished.
            loaded.await()
            loadBooksState(this@DefBookReaderImpl, callback)
        }

    override fun getCurrentRowIndex(book: String, chapter: Int): Int {
        val key = "${book}_$chapter"
        // Stored rows are 1-based and the result is 0-based: status["b_3"] = 5 gives 4, and an
        // unseen chapter defaults to 1, giving 0.
        return status.getOrDefault(key, 1) - 1
    }

    override suspend fun loadCurrentChapterFirstLine(
        callback: ((String, String) -> Unit)?,
    ) = withContext(Dispatchers.IO) {
        loaded.await()
        loadReadingPosition(this@DefBookReaderImpl, callback)
    }

    /**
     * 加载章节
     *
     * @param bookId   书id
     * @param chapter  章
     * @param callback 回调
     */
    override suspend fun loadRows(
        bookId: String,
        chapter: Int,
        callback: ((List<Row>, Map<Int, Note>, Map<Int, Mark>) -> Unit)?,
    ) = withContext(Dispatchers.IO) {
        loaded.await()
        loadChapterAnnotations(this@DefBookReaderImpl, bookId, chapter, callback)
    }

    /**
     * 加载简单的章节数据
     */
    override suspend fun loadRowsSimple(
        bookId: String,
        chapter: Int,
        callback: ((List<Row>) -> Unit)?,
    ) = withContext(Dispatchers.IO) {
        loaded.await()
        loadChapterRows(this@DefBookReaderImpl, bookId, chapter, callback)
    }

    /**
     * 更新当前阅读状态
     *
     * @param book    书id
     * @param chapter 章
     * @param row     行
     */
    override suspend fun updateReadStatus(book: String, chapter: Int, row: Int) {
        // Changes memory only, exactly as updateMemReadStatus does; curStatus is updated in place,
        // so any holder of that object sees the new position.
        if (curStatus == null) {
            curStatus = ReadStatus(book, chapter, row)
        } else {
            curStatus?.bookId = book
            curStatus?.chapter = chapter
            curStatus?.row = row
        }
        status[book + "_" + chapter] = row
    }

    override fun updateMemReadStatus(book: String, chapter: Int, row: Int) {
        if (curStatus == null) {
            curStatus = ReadStatus(book, chapter, row)
        } else {
            curStatus?.bookId = book
            curStatus?.chapter = chapter
            curStatus?.row = row
        }
        status[book + "_" + chapter] = row
    }

    override suspend fun currentReadState(callback: ((Chapter) -> Unit)?) {
        withContext(Dispatchers.IO) {
            loaded.await()
            LoadCurrentChapter(this@DefBookReaderImpl, callback).execute()
        }
    }

    /**
     * 加载所有章节
     *
     * @param bookId   书id
     * @param chapter  章节
     * @param row      行
     * @param callback 回调
     */
    override suspend fun loadAllChapters(
        bookId: String,
        chapter: Int,
        row: Int,
        callback: ((List<Chapter>, ReadStatus) -> Unit)?,
    ) = withContext(Dispatchers.IO) {
        loaded.await()
        ResolveReadStatus(bookId, chapter, row, this@DefBookReaderImpl, callback).execute()
    }

    /**
     * 添加书签
     *
     * @param chapter  当前章节
     * @param rows     行
     * @param callback 回调
     */
    override suspend fun addMark(
        chapter: Chapter,
        rows: List<Int>,
        callback: ((Mark) -> Unit)?,
    ) = withContext(Dispatchers.IO) {
        // This call and the other mark and note calls below run without waiting on the book load
        // latch.
        SaveMarkTask(chapter, rows, callback).execute()
    }

    /**
     * 加载书签
     *
     * @param page     页
     * @param pageSize 大小
     * @param callback 回调
     */
    override suspend fun loadBookMarks(
        page: Int,
        pageSize: Int,
        callback: ((List<Mark>) -> Unit)?,
    ) = withContext(Dispatchers.IO) {
        loadMarksPage(page, pageSize, this@DefBookReaderImpl, callback)
    }

    /**
     * 删除书签
     *
     * @param mark     书签
     * @param callback 回调
     */
    override suspend fun deleteMark(mark: Mark, callback: (() -> Unit)?) =
        withContext(Dispatchers.IO) {
            DeleteMarkTask(mark, callback).execute()
        }

    /**
     * 加载笔记
     *
     * @param page     页
     * @param pageSize 大小
     * @param callback 回调
     */
    override suspend fun loadNotes(page: Int, pageSize: Int, callback: ((List<Note>) -> Unit)?) =
        withContext(Dispatchers.IO) {
            loadNotesPage(page, pageSize, this@DefBookReaderImpl, callback)
        }

    /**
     * 删除笔记
     *
     * @param note     笔记
     * @param callback 回调
     */
    override suspend fun deleteNote(note: Note, callback: (() -> Unit)?) =
        withContext(Dispatchers.IO) {
            DeleteNoteTask(note, callback).execute()
        }

    /**
     * 添加笔记
     *
     * @param chapter  当前章节
     * @param rows     行
     * @param note     笔记
     * @param callback 回调
     */
    override suspend fun addNote(
        chapter: Chapter,
        rows: List<Int>,
        note: String,
        callback: ((Note) -> Unit)?,
    ) = withContext(Dispatchers.IO){
        SaveNoteTask(chapter, rows, note, callback).execute()
    }

    /**
     * 保存阅读时长
     *
     * @param time 时长
     */
    override fun saveReadTime(time: Long) {
        // Time accumulates across calls, and the running total is saved while the calling thread
        // blocks.
        readTime += time
        runBlocking { saveReadTime(this@DefBookReaderImpl) }
    }

    override fun readTime() = readTime

    override fun getChapterIndexInAllData(bookId: String, chapter: Int): Int {
        // An empty id maps to 0. An id missing from idList gives index -1, so the loop is skipped
        // and the result is chapter - 1, the same as for the first book. For example, with
        // sizeList [50, 40], chapter 3 of the second book gives 50 + 3 - 1 = 52. Because this does
        // not wait on the latch, idList may still be empty here.
        if (bookId.isEmpty()) return 0
        val index = idList.indexOf(bookId)
        if (index == 0) return chapter - 1
        var cnt = 0
        for (i in 0..<index) {
            cnt += sizeList[i]
        }
        return cnt + chapter - 1
    }

    override suspend fun saveCurrentReadStatusToDb() {
        // With no position set in memory, there is nothing to persist.
        val read = curStatus ?: return
        // The last stored read status is updated in place, so repeated saves do not add rows.
        val savedRead = DbHelper.database.readStatusDao().queryLastRead()
        if (savedRead == null) {
            // The first save inserts the in-memory object itself.
            DbHelper.database.readStatusDao().save(read)
            return
        }
        // An unchanged position skips the write, so updateTime keeps the time of the last real
        // move.
        if (curStatus != null && curStatus?.bookId == savedRead.bookId &&
            curStatus?.chapter == savedRead.chapter && curStatus?.row == savedRead.row
        ) {
            return
        }

        savedRead.bookId = read.bookId
        savedRead.chapter = read.chapter
        savedRead.row = read.row
        savedRead.updateTime = System.currentTimeMillis()
        DbHelper.database.readStatusDao().update(savedRead)
    }
}
