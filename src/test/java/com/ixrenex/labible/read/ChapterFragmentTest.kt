/*
 * Tests ChapterFragment alone in a bare FragmentActivity. ReaderManager is started and the
 * bible.db tables are cleared before the fragment is shown. The first test selects two verses,
 * opens the "readTools" dialog and checks the mark that is stored. The second test fakes a scroll
 * that stops, rates with five stars through the "five_star_guide" dialog, and then checks that a
 * second stop does not ask again.
 */
package com.ixrenex.labible.read

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.ixrenex.labible.AppTestRunner
import com.ixrenex.labible.idleUntil
import com.ixrenex.labible.R
import com.ixrenex.labible.module.read.dialog.ReadToolsDialog
import com.ixrenex.labible.module.read.model.DbHelper
import com.ixrenex.labible.module.read.model.ReaderManager
import com.ixrenex.labible.module.read.model.ReaderThread
import com.ixrenex.labible.module.fivestar.FiveStarDialogFragment
import com.ixrenex.labible.module.read.view.ChapterFragment
import com.ixrenex.labible.util.commonStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Each test builds its page through start, so it begins with empty annotation tables.
 */
@RunWith(AppTestRunner::class)
class ChapterFragmentTest {

    /** Genesis 1's page in an activity, its verses shown. */
    private fun start(): Triple<FragmentActivity, ChapterFragment, RecyclerView> {
        ReaderManager.init(RuntimeEnvironment.getApplication())
        // An empty task on the reader's single thread finishes only after the book loading queued
        // before it.
        ReaderThread.IO.submit {}.get()
        // Tables are cleared on IO so marks from earlier tests are not counted.
        runBlocking { withContext(Dispatchers.IO) { DbHelper.database.clearAllTables() } }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ChapterFragment().apply {
            arguments = bundleOf("bookName" to "Genesis", "bookId" to "01", "chapter" to 1, "chapterIndex" to 0)
        }
        // commitNow attaches the fragment at once, so requireView works on the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.chapter_list)
        // More than one item means verses are loaded, since the list also has a footer row;
        // position 0 must be bound before it is read.
        idleUntil { (list.adapter?.itemCount ?: 0) > 1 && list.findViewHolderForAdapterPosition(0) != null }
        return Triple(activity, fragment, list)
    }

    /** Genesis 1 shows its verses; selecting two verses and "mark" stores one mark in bible.db. */
    @Test
    fun chapterShowsVersesAndMarksSelection() {
        val (_, fragment, list) = start()
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        // A row shows its verse number, a dot and the verse text.
        assertEquals("1.In the first days the land was quiet and the sky was wide.",
            first.findViewById<TextView>(R.id.row_content).text.toString())
        // 5 verses and the footer row.
        assertEquals(6, list.adapter!!.itemCount)

        // Tapping two rows selects verses 1 and 2; after idle, the fragment shows its tools dialog
        // in its child manager.
        first.performClick()
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val tools = fragment.childFragmentManager.findFragmentByTag("readTools") as ReadToolsDialog
        tools.requireView().findViewById<android.view.View>(R.id.dialog_mark).performClick()
        // The mark is saved asynchronously, so the DAO is polled on IO until it returns a row.
        idleUntil { runBlocking { withContext(Dispatchers.IO) { DbHelper.database.markDao().query() } }.isNotEmpty() }
        val marks = runBlocking { withContext(Dispatchers.IO) { DbHelper.database.markDao().query() } }
        // One mark for book 01 whose rowStr lists both verses, joined by ", ".
        assertEquals(listOf("01" to "1, 2"), marks.map { it.bookId to it.rowStr })
    }

    /** A scroll that comes to rest asks for a rating once; five stars open the store and the prompt is done for good. */
    @Test
    fun stoppedScrollAsksForARatingUntilRated() {
        // DateUtils.isToday reads Robolectric's clock, the app its own: one day for both, as on a device.
        android.os.SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
        val (activity, _, list) = start()
        // setScrollState is private in RecyclerView, and calling it through reflection makes the
        // scroll listeners see a drag that stops, without a real fling.
        val setScrollState = RecyclerView::class.java.getDeclaredMethod("setScrollState", Int::class.javaPrimitiveType)
            .apply { isAccessible = true }
        fun scroll() {
            setScrollState.invoke(list, RecyclerView.SCROLL_STATE_DRAGGING)
            setScrollState.invoke(list, RecyclerView.SCROLL_STATE_IDLE)
        }
        // The safe cast gives null while no rating dialog is shown.
        fun prompt() = activity.supportFragmentManager.findFragmentByTag("five_star_guide") as? FiveStarDialogFragment
        scroll()
        idleUntil { prompt() != null }
        val dialog = prompt()!!.requireView()
        dialog.findViewById<View>(R.id.ivStar5).performClick()
        // Lets a second of looper time pass between choosing the star and pressing OK.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        dialog.findViewById<View>(R.id.tvOk).performClick()
        assertEquals("market://details?id=${activity.packageName}", shadowOf(activity).nextStartedActivity.dataString)
        // The done flag is written asynchronously, so the store is polled until it is set.
        idleUntil { runBlocking { commonStore.getBoolean("five_star_guide_done", false) } }
        assertTrue(runBlocking { commonStore.getBoolean("five_star_guide_done", false) })

        idleUntil { prompt() == null }
        scroll()
        // The prompt's absence cannot be waited for, so the test idles 25 times, with 20 ms real
        // sleeps between, before it checks.
        repeat(25) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertNull(prompt())
    }
}
