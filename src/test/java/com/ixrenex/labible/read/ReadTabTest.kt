/*
 * Opens the Bible tab in MainActivity and steps its ViewPager2 of chapter pages with the read_next
 * and read_last arrows. Each shown page is checked against the title and against the chapter's
 * verses loaded through ReaderManager. At either end, the step is refused with a toast.
 */
package com.ixrenex.labible.read

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.ixrenex.labible.AppTestRunner
import com.ixrenex.labible.idleUntil
import com.ixrenex.labible.R
import com.ixrenex.labible.module.main.MainActivity
import com.ixrenex.labible.module.read.bean.Row
import com.ixrenex.labible.module.read.model.DbHelper
import com.ixrenex.labible.module.read.model.ReaderManager
import com.ixrenex.labible.module.read.model.ReaderThread
import com.ixrenex.labible.module.read.view.ReadFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The Bible tab in MainActivity: a pager of chapter pages over all books, stepped by its two arrows. */
@RunWith(AppTestRunner::class)
class ReadTabTest {

    /** The verse lines the page shows (it may scroll itself to the saved or last verse). */
    private fun shownVerses(read: ReadFragment, page: Int): List<String> {
        // FragmentStateAdapter tags each page's fragment "f" plus its item id, so a page not yet
        // created gives an empty list.
        val list = read.childFragmentManager.findFragmentByTag("f$page")?.view
            ?.findViewById<RecyclerView>(R.id.chapter_list) ?: return emptyList()
        // Only rows that are laid out are children, so this is the visible part of the chapter.
        return (0 until list.childCount).mapNotNull {
            list.getChildAt(it).findViewById<TextView>(R.id.row_content)?.text?.toString()
        }
    }

    private fun verses(bookId: String, chapter: Int): List<String> {
        var rows: List<Row> = emptyList()
        // runBlocking returns after loadRows has run, and the verses are taken from its callback.
        runBlocking { ReaderManager.loadRows(bookId, chapter) { r, _, _ -> rows = r } }
        // Uses the same "id.content" form that row_content shows.
        return rows.map { "${it.id}.${it.content}" }
    }

    @Test fun readTabShowsTheFirstChapterAndStepsThroughChapters() {
        ReaderManager.init(RuntimeEnvironment.getApplication())
        // Waits for the books to finish loading on the reader's single thread before the tab is
        // built.
        ReaderThread.IO.submit {}.get()
        runBlocking { withContext(Dispatchers.IO) { DbHelper.database.clearAllTables() } }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The click listener is on the icon's parent.
        main.findViewById<android.view.View>(R.id.main_bottom_tab_iv2).let { (it.parent as android.view.View).performClick() }
        shadowOf(Looper.getMainLooper()).idle()
        val read = main.supportFragmentManager.findFragmentByTag("fragment_1") as ReadFragment
        val view = read.requireView()
        val pager = view.findViewById<ViewPager2>(R.id.read_chapter_list)
        fun title() = view.findViewById<TextView>(R.id.tabbar_book_name).text.toString() + " " +
            view.findViewById<TextView>(R.id.tabbar_chapter_name).text.toString()

        // Seven pages is the full chapter count of the bundled text.
        idleUntil { (pager.adapter?.itemCount ?: 0) == 7 && shownVerses(read, 0).isNotEmpty() }
        assertEquals("Genesis 1", title())
        // containsAll rather than equality, because the page may have scrolled and show only part
        // of the chapter.
        assertTrue(verses("01", 1).containsAll(shownVerses(read, 0)))

        // On the first page, stepping back only shows the first-chapter toast.
        view.findViewById<android.view.View>(R.id.read_last).performClick()
        assertEquals(main.getString(R.string.first_chapter_toast), ShadowToast.getTextOfLatestToast())

        view.findViewById<android.view.View>(R.id.read_next).performClick()
        idleUntil { pager.currentItem == 1 && shownVerses(read, 1).isNotEmpty() }
        assertEquals("Genesis 2", title())
        assertTrue(verses("01", 2).containsAll(shownVerses(read, 1)))

        view.findViewById<android.view.View>(R.id.read_last).performClick()
        idleUntil { pager.currentItem == 0 }
        assertEquals("Genesis 1", title())

        // Jumps to the last page without animation, then gives the change 100 ms.
        pager.setCurrentItem(6, false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        view.findViewById<android.view.View>(R.id.read_next).performClick()
        // On the last page, the next arrow keeps the page and shows the end-of-book toast.
        assertEquals(6, pager.currentItem)
        assertEquals(main.getString(R.string.end_chapter_toast), ShadowToast.getTextOfLatestToast())
    }
}
