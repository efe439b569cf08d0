/*
 * Robolectric tests walk the directory screen's three pages (books, chapters, verses), which are
 * held in the pager directoryList. start readies the reader before the activity exists. page waits
 * for a page's fragment and rows, then sizes the list so tap can click a row by adapter position.
 * Each tap moves the pager on. The last tap starts MainActivity on the read tab and moves the
 * reader to the chosen verse. The second test checks that the restored pages still take a tap
 * after recreation.
 */
package com.ixrenex.labible.home

import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.ixrenex.labible.AppTestRunner
import com.ixrenex.labible.idleUntil
import com.ixrenex.labible.module.directory.DirectoryActivity
import com.ixrenex.labible.module.directory.view.DirectoryItemFragment
import com.ixrenex.labible.module.read.model.ReaderManager
import com.ixrenex.labible.module.read.model.ReaderThread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(AppTestRunner::class)
class DirectoryTest {

    private fun start(): ActivityController<DirectoryActivity> {
        ReaderManager.init(RuntimeEnvironment.getApplication())
        // Blocks until an empty task on ReaderThread.IO has run, so work that init queued ahead of
        // it on that thread is done before the activity reads the reader.
        ReaderThread.IO.submit {}.get()
        return Robolectric.buildActivity(DirectoryActivity::class.java).setup()
    }

    private fun DirectoryActivity.page(i: Int): RecyclerView {
        // Fragments are found by the tags f0, f1, f2, so a page must have been created before it
        // can be looked up.
        idleUntil { supportFragmentManager.findFragmentByTag("f$i")?.view != null }
        val list = (supportFragmentManager.findFragmentByTag("f$i") as DirectoryItemFragment).viewBinding.directoryItemList
        idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        // A RecyclerView binds no view holders until it is measured and laid out, and
        // findViewHolderForAdapterPosition would return null in tap. The arguments are raw measure
        // specs in UNSPECIFIED mode, and layout then fixes the bounds at 480 by 800.
        list.measure(480, 800)
        list.layout(0, 0, 480, 800)
        return list
    }

    private fun tap(list: RecyclerView, pos: Int) {
        list.findViewHolderForAdapterPosition(pos)!!.itemView.performClick()
        // Runs the work the click posted, such as a page change or an activity start, before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A chosen book, chapter and verse open the Read tab at that verse. */
    @Test fun chosenBookChapterAndVerseOpenTheReadTabThere() {
        val activity = start().get()
        val books = activity.page(0)
        assertEquals(3, books.adapter!!.itemCount)
        // All positions are 0-based: book row 1, then chapter row 1 (chapter 2), then verse row 2
        // (verse 3) lead to getCurrentRowIndex("02", 2) == 2.
        tap(books, 1)
        assertEquals(1, activity.viewBinding.directoryList.currentItem)
        tap(activity.page(1), 1)
        assertEquals(2, activity.viewBinding.directoryList.currentItem)
        val verses = activity.page(2)
        tap(verses, 2)

        val started = shadowOf(activity).nextStartedActivity
        assertEquals("com.ixrenex.labible.module.main.MainActivity", started.component!!.className)
        assertEquals("read", started.getStringExtra("tab"))
        // The flags must equal CLEAR_TOP alone, not just contain it.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, started.flags)
        // The reader stands at Psalms 2, verse 3 (0-based row index 2).
        assertEquals(2, ReaderManager.getCurrentRowIndex("02", 2))
    }

    /** Recreated (as on rotation), the screen's restored pages still take a choice. */
    @Test fun aRecreatedDirectoryStillTakesAChoice() {
        val controller = start()
        // Loads page 0 first, so there are created fragments for the recreation to restore.
        controller.get().page(0)
        val activity = controller.recreate().get()
        tap(activity.page(0), 1)
        assertEquals(1, activity.viewBinding.directoryList.currentItem)
    }
}
