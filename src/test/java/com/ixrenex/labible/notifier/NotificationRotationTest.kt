package com.ixrenex.labible.notifier

import android.app.Activity
import android.app.Notification
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.text.format.DateUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.ixrenex.labible.AppTestRunner
import com.ixrenex.labible.BibleApplication
import com.ixrenex.labible.R
import com.ixrenex.labible.module.guide.view.OSDispatchActivity
import com.ixrenex.labible.module.pray.repository.PrayHelper
import com.ixrenex.labible.notifier.NotifierTestSupport.dispatch
import com.ixrenex.labible.notifier.NotifierTestSupport.floats
import com.ixrenex.labible.notifier.NotifierTestSupport.notifications
import com.ixrenex.labible.module.main.MainActivity
import com.ixrenex.labible.notifier.NotifierTestSupport.waitUntil
import com.ixrenex.labible.util.commonStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.time.Duration

/** The receiver the application registers: screen off/on and the Home key, as a device sends them. */
@RunWith(AppTestRunner::class)
class NotificationRotationTest {
    private val app get() = BibleApplication.app

    @Before fun setUp() {
        NotifierTestSupport.newProcess()
        ShadowSettings.setCanDrawOverlays(false)
        waitUntil("the notifiers have their keys") {
            (NotificationFactory::class.java.getDeclaredField("notifies").apply { isAccessible = true }
                .get(null) as Array<*>).all { (it as BaseNotification).itemLastShowTimeSPKey.isNotEmpty() }
        }
    }

    private fun broadcast(action: String) {
        app.sendBroadcast(Intent(action))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun posted(): Notification? = notifications().getNotification(NormalType.QUIZ.id)

    /** The open intent of a notification's llContainer, as a tap sends it. */
    private fun tap(n: Notification): Intent {
        val root = n.bigContentView.apply(app, FrameLayout(app))
        root.findViewById<View>(R.id.llContainer).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(app).nextStartedActivity
    }

    @Test fun screenOffThenOnPostsTheNextNotificationOfTheRotation() {
        // slot 0 of the rotation is the quiz
        broadcast(Intent.ACTION_SCREEN_OFF)
        waitUntil("the quiz notification is posted") { posted() != null }
        val quiz = posted()!!
        assertEquals(R.layout.layout_quiz_notification, quiz.bigContentView.layoutId)
        // its big view: the question and the two answers' words
        val big = quiz.bigContentView.apply(app, FrameLayout(app))
        assertTrue(big.findViewById<TextView>(R.id.tvContent).text.isNotEmpty())
        assertEquals(listOf(app.getString(R.string.yes), app.getString(R.string.no)),
            listOf(R.id.tvA, R.id.tvB).map { big.findViewById<TextView>(it).text.toString() })
        waitUntil("the next slot is kept") { runBlocking { commonStore.getInt("ds_notifi_priority_last_index", 0) } == 1 }
        val open = tap(quiz)
        assertEquals(OSDispatchActivity::class.java.name, open.component?.className)
        assertEquals(NormalType.QUIZ, (open.getSerializableExtra("jump_type") as BibleNormalNotificationData<*>).type)
        assertEquals(MainActivity::class.java.name, dispatch(open).component?.className)

        // within the global interval (notification_diff_time, 10 min) nothing more is shown
        NotifierTestSupport.cancelAll()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        broadcast(Intent.ACTION_SCREEN_ON)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(null, posted())

        // 11 minutes later (the shows are kept as having been then), the next slot: the morning prayer in the
        // morning, else the evening one
        NotifierTestSupport.showsAgo(Duration.ofMinutes(11))
        broadcast(Intent.ACTION_SCREEN_ON)
        waitUntil("the prayer notification is posted") { posted() != null }
        val layout = if (PrayHelper.isMorning()) R.layout.layout_day_notification else R.layout.layout_night_notification
        assertEquals(layout, posted()!!.bigContentView.layoutId)
        val next = if (PrayHelper.isMorning()) 2 else 3
        waitUntil("the next slot is kept") { runBlocking { commonStore.getInt("ds_notifi_priority_last_index", 0) } == next }
    }

    /** The first show of a new day starts that day's count (which notification_day_count caps) at one. */
    @Test fun theFirstShowOfANewDayCountsAsOne() {
        broadcast(Intent.ACTION_SCREEN_OFF)
        waitUntil("the quiz notification is posted") { posted() != null }
        NotifierTestSupport.cancelAll()
        NotifierTestSupport.showsAgo(Duration.ofDays(1))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        broadcast(Intent.ACTION_SCREEN_ON)
        waitUntil("the next notification is posted") { notifications().allNotifications.isNotEmpty() }
        assertTrue(DateUtils.isToday(BaseNotification.totalLastShowTime))
        assertEquals(1, BaseNotification.totalTodayShowCount)
    }

    @Test fun withOverlayPermissionTheFloatIsAddedAndItsTapOpensTheDispatcher() {
        ShadowSettings.setCanDrawOverlays(true)
        broadcast(Intent.ACTION_SCREEN_OFF)
        // the quiz float filled: its second answer (No, or B) shown and tappable
        fun answer() = floats().singleOrNull()?.let { f -> listOf(R.id.ivNo, R.id.tvB).map { f.findViewById<View>(it) }
            .firstOrNull { it.visibility == View.VISIBLE && it.hasOnClickListeners() } }
        waitUntil("the quiz float is filled") { answer() != null }
        assertEquals(null, posted())
        val answer = answer()!!
        // an answer tap stores the answer, closes the float and opens the dispatcher with the quiz
        answer.performClick()
        assertTrue(floats().isEmpty())
        val open = shadowOf(app).nextStartedActivity
        assertEquals(OSDispatchActivity::class.java.name, open.component?.className)
        assertEquals("overlay", open.getStringExtra("jump_style"))
        val data = open.getSerializableExtra("jump_type") as BibleNormalNotificationData<*>
        assertEquals(NormalType.QUIZ, data.type)
        // the answer given (the container alone sends -1)
        assertTrue((data.data as QuizNotification.QuizNotifyBean).answerIndex >= 0)
        // the dispatcher hands the quiz on to MainActivity
        val main = dispatch(open)
        assertEquals(MainActivity::class.java.name, main.component?.className)
        assertEquals(data, main.getSerializableExtra("jump_type"))
    }

    @Test fun homeKeyInTheAppShowsTheExpandFloatChosenByPage() {
        ShadowSettings.setCanDrawOverlays(true)
        val page = Robolectric.buildActivity(Activity::class.java).setup()
        broadcast(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
        // another page: the prayer float while today's prayer is not said, else the quiz float (once a day)
        waitUntil("the float is added") { floats().isNotEmpty() }
        val content = when {
            runBlocking { PrayHelper.isPrayNow() } -> R.id.ivYes
            PrayHelper.isMorning() -> R.id.tvDayContent
            else -> R.id.tvNightContent
        }
        assertNotNull(floats().single().findViewById(content))
        waitUntil("the show time is kept") { runBlocking { commonStore.getLong("expand_other_float_show_time_ms", 0) } > 0 }
        // an app in the foreground gets no rotating notification
        assertEquals(null, posted())
        page.pause().stop().destroy()
    }
}
