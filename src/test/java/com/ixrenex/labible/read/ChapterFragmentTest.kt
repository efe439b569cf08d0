package com.ixrenex.labible.read

import android.os.Looper
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.ixrenex.labible.AppTestRunner
import com.ixrenex.labible.R
import com.ixrenex.labible.module.read.dialog.ReadToolsDialog
import com.ixrenex.labible.module.read.model.DbHelper
import com.ixrenex.labible.module.read.model.ReaderManager
import com.ixrenex.labible.module.read.model.ReaderThread
import com.ixrenex.labible.module.read.view.ChapterFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class ChapterFragmentTest {

    private fun idleUntil(check: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(20)
        }
    }

    /** Genesis 1 shows its verses; selecting two verses and "mark" stores one mark in bible.db. */
    @Test
    fun chapterShowsVersesAndMarksSelection() {
        ReaderManager.init(RuntimeEnvironment.getApplication())
        ReaderThread.IO.submit {}.get()
        runBlocking { withContext(Dispatchers.IO) { DbHelper.database.clearAllTables() } }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ChapterFragment().apply {
            arguments = bundleOf("bookName" to "Genesis", "bookId" to "01", "chapter" to 1, "chapterIndex" to 0)
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.chapter_list)
        idleUntil { (list.adapter?.itemCount ?: 0) > 1 && list.findViewHolderForAdapterPosition(0) != null }
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("1.In the first days the land was quiet and the sky was wide.",
            first.findViewById<TextView>(R.id.row_content).text.toString())
        // 5 verses and the footer row.
        assertEquals(6, list.adapter!!.itemCount)

        first.performClick()
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val tools = fragment.childFragmentManager.findFragmentByTag("readTools") as ReadToolsDialog
        tools.requireView().findViewById<android.view.View>(R.id.dialog_mark).performClick()
        idleUntil { runBlocking { withContext(Dispatchers.IO) { DbHelper.database.markDao().query() } }.isNotEmpty() }
        val marks = runBlocking { withContext(Dispatchers.IO) { DbHelper.database.markDao().query() } }
        assertEquals(listOf("01" to "1, 2"), marks.map { it.bookId to it.rowStr })
    }
}
