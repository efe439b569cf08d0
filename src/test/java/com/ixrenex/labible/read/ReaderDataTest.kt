/*
 * Exercises ReaderManager's loading, saving and restoring of text and annotations without any UI.
 * Each test starts from a fresh init with empty tables. Because callers read results through
 * callbacks inside runBlocking, a value is set once the suspend call returns. A new start()
 * between steps checks that data comes back from storage. The tests cover chapter order, waiting
 * for slow loading, marks and notes, and the reading position and time.
 */
package com.ixrenex.labible.read

import com.ixrenex.labible.module.read.bean.Chapter
import com.ixrenex.labible.module.read.bean.Mark
import com.ixrenex.labible.module.read.bean.Note
import com.ixrenex.labible.module.read.bean.ReadStatus
import com.ixrenex.labible.module.read.bean.Row
import com.ixrenex.labible.module.read.model.DbHelper
import com.ixrenex.labible.module.read.model.ReaderManager
import com.ixrenex.labible.module.read.model.ReaderThread
import com.ixrenex.labible.AppTestRunner
import kotlin.concurrent.thread
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/**
 * The Bible text from assets/book.txt and the bible.db annotations, through ReaderManager as the
 * app starts it (PrivacySplashActivity calls ReaderManager.init). A "restart" is a new init: a new
 * DefBookReaderImpl that reads everything back from files, DataStore and bible.db.
 */
@RunWith(AppTestRunner::class)
class ReaderDataTest {

    private fun start() {
        ReaderManager.init(RuntimeEnvironment.getApplication())
        // Books load on the reader's single thread; a task queued behind it waits for them.
        ReaderThread.IO.submit {}.get()
    }

    /**
     * Each test starts with freshly loaded books and empty annotation tables.
     */
    @Before
    fun clean() {
        start()
        runBlocking { withContext(Dispatchers.IO) { DbHelper.database.clearAllTables() } }
    }

    /**
     * Gathers the rows together with the notes and marks, which are keyed by their first verse.
     */
    private fun rows(bookId: String, chapter: Int): Triple<List<Row>, Map<Int, Note>, Map<Int, Mark>> {
        var r: Triple<List<Row>, Map<Int, Note>, Map<Int, Mark>>? = null
        runBlocking { ReaderManager.loadRows(bookId, chapter) { a, b, c -> r = Triple(a, b, c) } }
        return r!!
    }

    @Test
    fun firstChapterShowsItsVersesInOrder() {
        var chapters: List<Chapter> = emptyList()
        var status: ReadStatus? = null
        runBlocking { ReaderManager.loadAllChapters { list, s -> chapters = list; status = s } }
        assertEquals(7, chapters.size)
        assertEquals(Chapter(1, "01", "Genesis", 5), chapters[0])
        // With no reading status stored, the current chapter is Genesis 1.
        assertEquals("01" to 1, status!!.bookId to status!!.chapter)
        val verses = rows("01", 1).first
        assertEquals(5, verses.size)
        assertEquals(Row(1, "01", 1, "In the first days the land was quiet and the sky was wide."), verses[0])
        assertEquals("And the evening came, and it was a good day.", verses[4].content)
        // Psalms 2 comes after Genesis' 3 chapters and Psalms 1: flat page 4.
        assertEquals(4, ReaderManager.getChapterIndexInAllData("02", 2))
    }

    @Test
    fun chaptersAskedForBeforeTheBooksHaveLoadedWaitForThem() {
        var load: Runnable? = null
        // The second argument receives the loading task instead of running it, so the books load
        // only when the test runs it.
        ReaderManager.init(RuntimeEnvironment.getApplication()) { load = it }
        // The load runs 300 ms later on another thread; loadAllChapters must suspend until then
        // rather than return an empty list.
        thread { Thread.sleep(300); load!!.run() }
        var count = -1
        runBlocking { ReaderManager.loadAllChapters { list, _ -> count = list.size } }
        assertEquals(7, count)
    }

    @Test
    fun markAndNoteSurviveRestartAndDelete() {
        runBlocking {
            ReaderManager.saveMark("01", "Genesis", 2, listOf(2, 3))
            ReaderManager.saveNote("01", "Genesis", 2, listOf(4), "Shared bread")
        }
        start()
        val (_, notes, marks) = rows("01", 2)
        // After the restart, the mark is found under its first verse, 2.
        assertEquals("2, 3", marks[2]!!.rowStr)
        assertEquals("Shared bread", notes[4]!!.content)
        // The Bookmarks and Notes screens read the verse text of each entry with readChapterLine.
        var allMarks: List<Mark> = emptyList()
        runBlocking { ReaderManager.loadBookMarks { allMarks = it } }
        // single() also asserts there is exactly one bookmark; its text is verse 2 of Genesis 2.
        assertEquals("He planted seeds in long rows and watered them with care.", allMarks.single().bookContent)

        runBlocking {
            ReaderManager.deleteMark(marks[2]!!)
            ReaderManager.deleteNote(notes[4]!!)
        }
        start()
        val (_, notes2, marks2) = rows("01", 2)
        // The deletes persist across a restart.
        assertTrue(marks2.isEmpty() && notes2.isEmpty())
    }

    @Test
    fun savingAMarkAgainOnTheSameFirstRowUpdatesIt() {
        runBlocking {
            ReaderManager.saveMark("03", "John", 1, listOf(1))
            // A second save whose first verse is 1 again replaces the entry instead of adding one.
            ReaderManager.saveMark("03", "John", 1, listOf(1, 2, 3))
        }
        var all: List<Mark> = emptyList()
        runBlocking { ReaderManager.loadBookMarks { all = it } }
        assertEquals(listOf("1, 2, 3"), all.map { it.rowStr })
    }

    /** Verses tapped from the bottom up are saved in verse order, on the entry of their first verse. */
    @Test
    fun versesChosenBottomUpSaveOnTheirFirstVerse() {
        runBlocking {
            ReaderManager.saveMark("03", "John", 1, listOf(1))
            // The verses [3, 1] are sorted to 1, 3; their first verse is 1, so the existing mark
            // on verse 1 is updated.
            ReaderManager.saveMark("03", "John", 1, listOf(3, 1))
            ReaderManager.saveNote("03", "John", 1, listOf(2), "Light")
            // The verses [4, 2] become 2, 4 on verse 2, replacing the note "Light".
            ReaderManager.saveNote("03", "John", 1, listOf(4, 2), "Light and life")
        }
        val (_, notes, marks) = rows("03", 1)
        assertEquals(listOf(1 to "1, 3"), marks.values.map { it.rowId to it.rowStr })
        assertEquals(listOf("2, 4" to "Light and life"), notes.values.map { it.rowStr to it.content })
    }

    @Test
    fun readingPositionAndTimeSurviveRestart() {
        // The read time is read first because it builds up across inits, so only the increase is
        // checked.
        val timeBefore = ReaderManager.readTime
        runBlocking {
            ReaderManager.saveReadStatus("02", 2, 3)
            ReaderManager.updateReadRecord()
        }
        // 5 000 ms is added to the stored read time.
        ReaderManager.saveReadTime(5_000L)
        start()
        assertEquals(timeBefore + 5_000L, ReaderManager.readTime)
        var status: ReadStatus? = null
        runBlocking { ReaderManager.loadAllChapters { _, s -> status = s } }
        assertEquals(Triple("02", 2, 3), Triple(status!!.bookId, status!!.chapter, status!!.row))
        // Row 3 is at list index 2, as the index counts from 0.
        assertEquals(2, ReaderManager.getCurrentRowIndex("02", 2))

        // A page change makes the chapter current at the row last read in it; the record keeps one row.
        runBlocking {
            ReaderManager.saveReadStatus("01", 3)
            ReaderManager.updateReadRecord()
        }
        start()
        val last = runBlocking { withContext(Dispatchers.IO) { DbHelper.database.readStatusDao().queryLastRead() } }
        // Genesis 3 was never read before, so its row is 1, and the record still keeps a single
        // row.
        assertEquals(Triple("01", 3, 1), Triple(last!!.bookId, last.chapter, last.row))
    }
}
