/*
 * Tests MineFragment hosted in a bare FragmentActivity. start readies the reader, waits for its IO
 * thread and attaches the fragment at once with commitNow. The first test seeds one prayer record
 * and 150 s of reading time. It checks the shown count and minutes, the activity each row opens
 * and a later reading-time update sent on the bus. The second test starts with no prayers and
 * checks that the Prayer button opens the prayer text and posts enterPray. The prayer store is
 * emptied before each test.
 */
package com.ixrenex.labible.mine

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.ixrenex.labible.AppTestRunner
import com.ixrenex.labible.idleUntil
import com.ixrenex.labible.eventbus.LiveEventBus
import com.ixrenex.labible.home.todaysPrayer
import com.ixrenex.labible.module.mine.view.BookmarkActivity
import com.ixrenex.labible.module.mine.view.MineFragment
import com.ixrenex.labible.module.mine.view.NoteActivity
import com.ixrenex.labible.module.mine.view.PermissionActivity
import com.ixrenex.labible.module.mine.view.SettingActivity
import com.ixrenex.labible.module.pray.InPrayerActivity
import com.ixrenex.labible.module.pray.PrayActivity
import com.ixrenex.labible.module.pray.repository.PrayHelper
import com.ixrenex.labible.module.read.model.ReaderManager
import com.ixrenex.labible.module.read.model.ReaderThread
import com.ixrenex.labible.module.pray.db.PrayDatabase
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

@RunWith(AppTestRunner::class)
class MineFragmentTest {

    /** pray.db stays open across the tests of one run: each starts with no prayers. */
    @Before
    fun noPrayers() = runBlocking { withContext(Dispatchers.IO) { PrayDatabase.database.clearAllTables() } }

    private fun start(): Pair<FragmentActivity, MineFragment> {
        ReaderManager.init(RuntimeEnvironment.getApplication())
        ReaderThread.IO.submit {}.get()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = MineFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity to fragment
    }

    /**
     * Reads the started activity right after the click without idling the looper, so the click
     * must start it directly. The 600 ms step gets past the click guard.
     */
    private fun tapAndGet(activity: FragmentActivity, view: View): String {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        view.performClick()
        return shadowOf(activity).nextStartedActivity.component!!.className
    }

    /** Prayer count and reading minutes from the stores; the Prayer button and the four option rows open their screens. */
    @Test fun mineShowsPrayCountAndReadingTimeAndOpensItsScreens() {
        runBlocking { PrayHelper.insertPrayRecord(todaysPrayer()) }
        // The reader must be ready before its readTime is read on the next line.
        ReaderManager.init(RuntimeEnvironment.getApplication())
        ReaderThread.IO.submit {}.get()
        // Subtracting the stored readTime sets the total to exactly 150 000 ms whatever earlier
        // tests left, given that saveReadTime adds to the total as the 60 000 ms step below relies
        // on.
        ReaderManager.saveReadTime(150_000L - ReaderManager.readTime)
        val (activity, fragment) = start()
        val binding = fragment.viewBinding
        // Both values bind after loading; waiting for the count to show "1" lets the duration be
        // read.
        idleUntil { binding.tvPrayCount.text.toString() == "1" }
        // 150 000 ms is two and a half minutes and shows as "2", so whole minutes are shown.
        assertEquals("2", binding.tvStudyDuration.text.toString())

        // Prayed today: the button goes straight to the prayer animation.
        assertEquals(InPrayerActivity::class.java.name, tapAndGet(activity, binding.llPrayer))
        assertEquals(BookmarkActivity::class.java.name, tapAndGet(activity, binding.bookmarksOptionView))
        assertEquals(NoteActivity::class.java.name, tapAndGet(activity, binding.nodesOptionView))
        assertEquals(SettingActivity::class.java.name, tapAndGet(activity, binding.settingOptionView))
        assertEquals(PermissionActivity::class.java.name, tapAndGet(activity, binding.permission))

        // More reading time, announced by the reader, shows at once.
        ReaderManager.saveReadTime(60_000L)
        LiveEventBus.post("readDurationChange", 1)
        idleUntil { binding.tvStudyDuration.text.toString() == "3" }
    }

    /** Not prayed yet: the Prayer button opens today's prayer text and tells Home (enterPray). */
    @Test fun prayerButtonOpensThePrayerWhenNotPrayedYet() {
        val (activity, fragment) = start()
        val binding = fragment.viewBinding
        // With the store cleared the count is "0", which means not prayed today.
        idleUntil { binding.tvPrayCount.text.toString() == "0" }
        var entered = false
        // The observer is bound to the activity's lifecycle and registered before the tap, so the
        // enterPray post is not missed.
        LiveEventBus.observe<Int>(activity, "enterPray") { entered = true }
        assertEquals(PrayActivity::class.java.name, tapAndGet(activity, binding.llPrayer))
        idleUntil { entered }
    }
}
