/*
 * Tests the Bookmarks and Notes screens against what ReaderManager saved. Before each test the
 * reader is started and its database cleared. Each test saves one entry for Genesis 2 and starts
 * the screen. listOpenDelete then checks the row's title and the hidden empty view, and taps the
 * row to open MainActivity's read tab at that verse. Next it deletes the entry through the
 * "delete" dialog and checks the local broadcast sent for it. Finally the test reloads the store
 * to confirm the entry is gone.
 */
package com.ixrenex.labible.mine

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.ixrenex.labible.AppTestRunner
import com.ixrenex.labible.idleUntil
import com.ixrenex.labible.R
import com.ixrenex.labible.module.mine.view.BookmarkActivity
import com.ixrenex.labible.module.mine.view.NoteActivity
import com.ixrenex.labible.module.read.model.DbHelper
import com.ixrenex.labible.module.read.model.ReaderManager
import com.ixrenex.labible.module.read.model.ReaderThread
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** What the Read tab saved, listed, opened at its verse and deleted from the Bookmarks and Notes screens. */
@RunWith(AppTestRunner::class)
class BookmarkNoteTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun reader() {
        ReaderManager.init(app)
        // Waits for an empty task on the reader's IO thread, so work init queued there runs before
        // the tables are cleared.
        ReaderThread.IO.submit {}.get()
        // Room refuses clearAllTables on the main thread, hence the IO dispatcher.
        runBlocking { withContext(Dispatchers.IO) { DbHelper.database.clearAllTables() } }
    }

    private fun tap(view: View) {
        // Moving the clock 600 ms lets a click guard that drops taps coming too close together
        // take this one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Lists the single saved entry, opens the Read tab at it, then deletes it through the dialog. */
    private fun listOpenDelete(activity: androidx.appcompat.app.AppCompatActivity, list: RecyclerView, empty: View, action: String, title: String) {
        val extras = mutableListOf<Triple<String?, Int, Int>>()
        // The receiver is registered before any tap, so the broadcast sent on delete is captured.
        // Missing int extras read as 0.
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                extras += Triple(intent.getStringExtra("bookId"), intent.getIntExtra("chapterId", 0), intent.getIntExtra("rowId", 0))
            }
        }, IntentFilter(action))
        // The list loads asynchronously. Measuring and laying it out afterwards makes the first
        // row's view holder exist.
        idleUntil { list.adapter!!.itemCount == 1 }
        list.measure(480, 800)
        list.layout(0, 0, 480, 800)
        val item = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(title, item.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals(View.GONE, empty.visibility)

        tap(item)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals("com.ixrenex.labible.module.main.MainActivity", started.component!!.className)
        assertEquals("read", started.getStringExtra("tab"))
        // The saved entry starts at verse 2, which is row index 1 (0-based) in Genesis chapter 2.
        assertEquals(1, ReaderManager.getCurrentRowIndex("01", 2))

        tap(item.findViewById(R.id.ivDelete))
        val dialog = activity.supportFragmentManager.findFragmentByTag("delete") as DialogFragment
        // The dialog is found by its tag "delete" and confirmed through its own delete button.
        dialog.requireView().findViewById<View>(R.id.delete_mark_button_delete).performClick()
        // Waits for both the emptied list and the broadcast, since they may arrive in either
        // order.
        idleUntil { list.adapter!!.itemCount == 0 && extras.isNotEmpty() }
        assertEquals(View.VISIBLE, empty.visibility)
        // Exactly one broadcast: book "01", chapter 2, rowId 2 (the first saved verse number, not
        // the 0-based row index).
        assertEquals(listOf(Triple("01", 2, 2)), extras)
    }

    @Test fun bookmarksListOpenAndDeleteWhatTheReadTabMarked() {
        // Verses 2 and 3 of chapter 2 give the title "Genesis 2:2-3".
        runBlocking { ReaderManager.saveMark("01", "Genesis", 2, listOf(2, 3)) }
        val activity = Robolectric.buildActivity(BookmarkActivity::class.java).setup().get()
        listOpenDelete(activity, activity.viewBinding.recyclerView, activity.viewBinding.defaultEmptyView, "deleteBookmark", "Genesis 2:2-3")
        // The list starts non-empty, so the size check fails if loadBookMarks never calls back.
        var marks = listOf<Any>(Unit)
        runBlocking { ReaderManager.loadBookMarks { marks = it } }
        assertEquals(0, marks.size)
    }

    @Test fun notesListOpenAndDeleteWhatTheReadTabWrote() {
        runBlocking { ReaderManager.saveNote("01", "Genesis", 2, listOf(2), "Shared bread") }
        val activity = Robolectric.buildActivity(NoteActivity::class.java).setup().get()
        val list = activity.viewBinding.recyclerView
        idleUntil { list.adapter!!.itemCount == 1 }
        list.measure(480, 800)
        list.layout(0, 0, 480, 800)
        // The note text shows in tvNode. A single verse gives the title "Genesis 2:2" passed
        // below.
        assertEquals("Shared bread", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tvNode).text.toString())
        listOpenDelete(activity, list, activity.viewBinding.defaultEmptyView, "deleteNote", "Genesis 2:2")
        // Starts with one item, so the check fails if loadNotes never calls back.
        var notes = listOf<Any>(Unit)
        runBlocking { ReaderManager.loadNotes { notes = it } }
        assertEquals(0, notes.size)
    }
}
