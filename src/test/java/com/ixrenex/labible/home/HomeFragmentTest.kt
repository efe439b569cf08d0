/*
 * Tests HomeFragment hosted in a bare FragmentActivity. The tests read HomeViewModel and
 * MainViewModel from the activity's scope and expect the fragment and the event bus to update
 * those same instances. The first test checks today's prayer card, the three card titles and the
 * background, and then taps each card 600 ms apart. After each tap it checks the screen or tab
 * that opens and that the card's hint state clears. The second test posts the bus events other
 * screens send and watches the read, quiz and pray states change. The prayer store is emptied
 * before each test, so "not prayed yet" is the starting point.
 */
package com.ixrenex.labible.home

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.ixrenex.labible.AppTestRunner
import com.ixrenex.labible.idleUntil
import com.ixrenex.labible.R
import com.ixrenex.labible.eventbus.LiveEventBus
import com.ixrenex.labible.module.home.repository.HomeDataHelper
import com.ixrenex.labible.module.home.view.HomeFragment
import com.ixrenex.labible.module.home.viewmodel.HomeViewModel
import com.ixrenex.labible.module.main.viewmodel.MainViewModel
import com.ixrenex.labible.module.pray.DevotionActivity
import com.ixrenex.labible.module.pray.PrayActivity
import com.ixrenex.labible.module.pray.db.bean.PrayRecord
import com.ixrenex.labible.module.pray.repository.PrayHelper
import com.ixrenex.labible.util.CalendarUtils
import com.ixrenex.labible.util.DateUtils
import com.ixrenex.labible.module.pray.db.PrayDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(AppTestRunner::class)
class HomeFragmentTest {

    /** pray.db stays open across the tests of one run: each starts with no prayers. */
    @Before
    fun noPrayers() = runBlocking { withContext(Dispatchers.IO) { PrayDatabase.database.clearAllTables() } }

    /** The taps are throttled to one per 500 ms. */
    private fun laterTap(view: android.view.View) {
        // 600 ms is more than the 500 ms window, so each tap is taken even when the previous one
        // came just before.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Today's prayer card and the three cards; each card and the prayer button open their screen. */
    @Test fun homeShowsTodaysPrayerAndEachCardOpensItsScreen() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The cards share one click guard with every singleClick view of the run: the clock passes it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1))
        val fragment = HomeFragment.newInstance()
        // commitNow attaches the fragment synchronously, so viewBinding is ready on the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val binding = fragment.viewBinding
        // ViewModelProvider(activity) returns the activity-scoped instance, the one the fragment
        // is expected to update.
        val home = ViewModelProvider(activity)[HomeViewModel::class.java]
        val main = ViewModelProvider(activity)[MainViewModel::class.java]

        val pray = PrayHelper.getPrayUIData()!!
        val content = binding.topPrayCardView.findViewById<TextView>(R.id.tvContent)
        // The prayer text is loaded asynchronously, so the test idles until it is bound before
        // checking the index line.
        idleUntil { content.text.toString() == pray.daily }
        assertEquals(activity.getString(R.string.text_from, pray.index),
            binding.topPrayCardView.findViewById<TextView>(R.id.tvIndex).text.toString())
        idleUntil { home.readState.value != null && home.quizState.value != null && home.prayState.value != null }
        fun title(card: android.view.View) = card.findViewById<TextView>(R.id.tvTitle).text.toString()
        assertEquals(activity.getString(R.string.daily_devotion_lb), title(binding.goPrayerView))
        assertEquals(activity.getString(R.string.home_bible_study), title(binding.goBibleView))
        assertEquals(activity.getString(R.string.quiz), title(binding.goQuiz))
        // The expected button text is chosen with the same PrayHelper.isMorning check the screen
        // uses, so the assertion holds at any hour.
        assertEquals(activity.getString(if (PrayHelper.isMorning()) R.string.home_morning_prayer else R.string.home_night_prayer),
            binding.tvGoPrayer.text.toString())
        // A part-of-day value of 0 selects the morning pictures; any other value selects the night
        // ones.
        val pictures = if (DateUtils.getPartOfDaySepTime() == 0) home.morningResList else home.nightResList
        assertTrue(home.backgroundRes.value in pictures)
        // Never clicked: the reading card hints.
        assertTrue(home.readState.value!!.isHintPray)

        laterTap(binding.goPrayerView)
        assertEquals(DevotionActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        laterTap(binding.goBibleView)
        // Tapping the Bible card switches MainViewModel to tab 1; the quiz card below switches it
        // to tab 2.
        assertEquals(1, main.tabIndex.value)
        // The click is stored and, falling in the current prayer interval, ends the hint.
        idleUntil { home.readState.value?.isHintPray == false }
        // A stored click time above 0 shows the tap was saved, not just reflected in the UI.
        assertTrue(runBlocking { HomeDataHelper.getLastReadClickTime() } > 0)
        laterTap(binding.goQuiz)
        assertEquals(2, main.tabIndex.value)
        idleUntil { home.quizState.value?.isHintPray == false }
        laterTap(binding.imageView)
        assertEquals(PrayActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The prayer button opens PrayActivity and clears the "need to pray" state.
        idleUntil { home.prayState.value?.isNeedPray == false }
    }

    /** Prayer completed, enterPray, enterBible and entryQuiz from the rest of the app reach the home state. */
    @Test fun eventsFromOtherScreensUpdateTheHomeState() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val home = ViewModelProvider(activity)[HomeViewModel::class.java]
        // No HomeFragment is added here: the HomeViewModel made by the provider must listen to the
        // bus by itself and load all three states.
        idleUntil { home.readState.value != null && home.quizState.value != null && home.prayState.value != null }
        assertFalse(home.prayState.value!!.isPrayNow)

        LiveEventBus.post("enterBible", 1)
        LiveEventBus.post("entryQuiz", 1)
        LiveEventBus.post("enterPray", 1)
        // enterBible and entryQuiz clear the hints on the reading and quiz cards; enterPray clears
        // isNeedPray.
        idleUntil { home.readState.value!!.isHintPray == false && home.quizState.value!!.isHintPray == false }
        idleUntil { home.prayState.value!!.isNeedPray == false }
        assertTrue(runBlocking { HomeDataHelper.getLastQuizClickTime() } > 0)

        // The record is stored before onPrayCompleted is posted, so the refresh the event triggers
        // finds today's prayer and sets isPrayNow.
        runBlocking { PrayHelper.insertPrayRecord(todaysPrayer()) }
        LiveEventBus.post("onPrayCompleted", 1)
        idleUntil { home.prayState.value!!.isPrayNow }
    }
}

/** The record PrayResultActivity stores when today's prayer (morning or evening) is said. */
fun todaysPrayer() = PrayRecord().apply {
    prayTimestamp = System.currentTimeMillis()
    // Type 1 marks a morning prayer and type 2 an evening one. prayDate is derived from the same
    // timestamp, so both fields name the same prayer day.
    prayType = if (PrayHelper.isMorning()) 1 else 2
    prayDate = PrayHelper.getPrayerDate(prayTimestamp)
    dayOfWeek = CalendarUtils.getDayOfWeek()
}
