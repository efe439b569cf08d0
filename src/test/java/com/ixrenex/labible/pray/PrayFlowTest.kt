/*
 * Drives the prayer and devotion screens end to end under Robolectric. Each test starts a page and
 * clicks its Amen button, then runs InPrayerActivity through its ten-second progress by moving the
 * main looper's clock. The result activity is then started from the intent that was queued.
 * Activities are chained by hand: next reads the intent the last screen started and checks its
 * class, and start builds the activity from it. The result page is checked for today's weekday
 * mark, the stored counts and the event bus event. For prayers it also checks the quiz card's jump
 * into MainActivity.
 */
package com.ixrenex.labible.pray

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.ixrenex.labible.AppResources
import com.ixrenex.labible.AppTestRunner
import com.ixrenex.labible.eventbus.LiveEventBus
import com.ixrenex.labible.module.main.MainActivity
import com.ixrenex.labible.module.pray.DevotionActivity
import com.ixrenex.labible.module.pray.DevotionResultActivity
import com.ixrenex.labible.module.pray.InPrayerActivity
import com.ixrenex.labible.module.pray.PrayActivity
import com.ixrenex.labible.module.pray.PrayResultActivity
import com.ixrenex.labible.module.pray.repository.PrayHelper
import com.ixrenex.labible.notifier.BibleNormalNotificationData
import com.ixrenex.labible.notifier.NormalType
import com.ixrenex.labible.notifier.QuizNotification
import com.ixrenex.labible.notifier.floatwindow.FloatWindowGuideDialog
import com.ixrenex.labible.util.CalendarUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Prayer page → Amen → prayer animation (interstitial) → result page, as the screens join them. */
@RunWith(AppTestRunner::class)
class PrayFlowTest {
    private val app = RuntimeEnvironment.getApplication()
    private val looper get() = shadowOf(Looper.getMainLooper())

    /**
     * Polls with real sleeps between main-looper idles, because the data the screens show is
     * loaded off the main thread. After 300 rounds, about six seconds of sleeping, it fails and
     * names what it was waiting for.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        repeat(300) {
            looper.idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out: $what")
    }

    /**
     * Falls back to a plain explicit intent for pages opened directly. Idling afterwards runs the
     * work posted during setup.
     */
    private fun <T : Activity> start(cls: Class<T>, intent: Intent? = null): T {
        val activity = Robolectric.buildActivity(cls, intent ?: Intent(app, cls)).setup().get()
        looper.idle()
        return activity
    }

    /**
     * Consumes the oldest started-activity intent recorded on the application, so calls must
     * follow the order in which the screens start activities.
     */
    private fun next(cls: Class<*>): Intent {
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        return intent
    }

    /** Amen on the page; the progress runs 10 s, the stand-in interstitial closes, the result page opens. */
    private fun amen(page: Activity, button: Int, result: Class<*>): Intent {
        looper.idleFor(Duration.ofSeconds(1)) // clicks are throttled for 500 ms after start-up
        page.findViewById<View>(button).performClick()
        // The page is expected to finish as it hands on to InPrayerActivity.
        assertTrue(page.isFinishing)
        val praying = start(InPrayerActivity::class.java, next(InPrayerActivity::class.java))
        // Eleven seconds clears the ten-second progress, with a second to spare for the
        // interstitial to close.
        looper.idleFor(Duration.ofSeconds(11))
        assertTrue(praying.isFinishing)
        return next(result)
    }

    private fun todayMarked(result: Activity, tracker: Int) {
        val days = result.findViewById<android.view.ViewGroup>(tracker)
        waitFor("today marked") {
            // Tracker children are indexed by day of week minus one. For example, a getDayOfWeek
            // of 3 means the child at index 2 must show its icon.
            days.getChildAt(CalendarUtils.getDayOfWeek() - 1)
                .findViewById<View>(AppResources.id.days_icon).visibility == View.VISIBLE
        }
    }

    @Test fun prayerAmenLeadsToTheResultPageAndCountsThePrayer() {
        val completed = mutableListOf<Int>()
        val before = runBlocking { PrayHelper.getPrayCount() }
        val page = start(PrayActivity::class.java)
        // Observing with the page as lifecycle owner collects the completion event that is posted
        // later in the flow.
        LiveEventBus.observe<Int>(page, "onPrayCompleted") { completed += it }
        assertEquals(PrayHelper.getPrayUIData()!!.content,
            page.findViewById<TextView>(AppResources.id.pray_content_detail).text.toString())

        val result = start(PrayResultActivity::class.java, amen(page, AppResources.id.pray_bottom_btn_bg, PrayResultActivity::class.java))
        todayMarked(result, AppResources.id.pray_weakly_tracker)
        assertEquals(before + 1, runBlocking { PrayHelper.getPrayCount() })
        assertTrue(runBlocking { PrayHelper.isPrayNow() })
        // Exactly one completion event, with the value 1, is expected.
        waitFor("onPrayCompleted") { completed == listOf(1) }
        // no overlay permission here: the float-window guide comes before the five-star prompt
        waitFor("float-window guide") { ShadowDialog.getLatestDialog() is FloatWindowGuideDialog }

        // the quiz card: an answer opens MainActivity with that quiz answered
        val answer = result.findViewById<TextView>(AppResources.id.quiz_answer_2)
        waitFor("quiz card") { answer.text.isNotEmpty() }
        // Moves the clock past the click throttle before tapping the answer.
        looper.idleFor(Duration.ofSeconds(1))
        answer.performClick()
        val jump = next(MainActivity::class.java).getSerializableExtra("jump_type") as BibleNormalNotificationData<*>
        assertEquals(NormalType.QUIZ, jump.type)
        // quiz_answer_2 is expected to map to answerIndex 1, so the index is zero-based.
        assertEquals(1, (jump.data as QuizNotification.QuizNotifyBean).answerIndex)
    }

    @Test fun devotionAmenLeadsToTheResultPageWithTheAuthorsBackground() {
        val page = start(DevotionActivity::class.java)
        val data = PrayHelper.getDevotionUIData()!!
        assertEquals(data.authorName, page.findViewById<TextView>(AppResources.id.devotion_author_name).text.toString())

        val intent = amen(page, AppResources.id.devotion_bottom_btn_bg, DevotionResultActivity::class.java)
        // The blur background resource reaches the result page as an intent extra, so it is
        // checked on the intent before that page starts.
        assertEquals(data.authorAvatarBlurBgResId, intent.getIntExtra("avatar_blur_res_id", 0))
        val result = start(DevotionResultActivity::class.java, intent)
        todayMarked(result, AppResources.id.devotion_weakly_tracker)
        assertTrue(runBlocking { PrayHelper.isDevotionNow() })
    }
}
