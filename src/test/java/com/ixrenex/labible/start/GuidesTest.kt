/*
 * Walks both permission guides through their whole flow under Robolectric's paused main looper. In
 * the overlay flow, the guide dialog starts OverlayPermInvisibleMan, which opens the system
 * overlay settings, notices the grant, brings itself and SettingGuideActivity forward and then
 * calls the dialog's dismiss callback. In the notification flow, the guide dialog starts
 * NotificationGuideMainActivity, which opens the app's notification settings with a
 * NotificationGuideActivity hint and polls until notifications are allowed, then starts
 * MainActivity. Both tests move the looper clock with idle() before any guarded click, and read
 * started activities off one shared queue, so the order of those reads matters.
 */
package com.ixrenex.labible.start

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.ixrenex.labible.AppTestRunner
import com.ixrenex.labible.R
import com.ixrenex.labible.module.main.MainActivity
import com.ixrenex.labible.notifier.floatwindow.FloatWindowGuideDialog
import com.ixrenex.labible.notifier.floatwindow.OverlayPermInvisibleMan
import com.ixrenex.labible.notifier.floatwindow.SettingGuideActivity
import com.ixrenex.labible.notifier.guide.notification.NotificationGuideActivity
import com.ixrenex.labible.notifier.guide.notification.NotificationGuideDialog
import com.ixrenex.labible.notifier.guide.notification.NotificationGuideMainActivity
import com.ixrenex.labible.util.commonStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import java.time.Duration

@RunWith(AppTestRunner::class)
class GuidesTest {

    /**
     * Read on each use, so it always names the application of the current Robolectric run, whose
     * shadow records started activities.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Moves the main looper's clock forward by ms and runs every posted or delayed task that falls
     * due in that span.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** DataStore writes finish on an IO thread. */
    private fun waitFor(cond: () -> Boolean): Boolean {
        // Up to 200 rounds of a 10 ms real sleep plus 10 ms of looper time, about 2 s of each,
        // returning as soon as cond holds; the check after the loop covers a write that lands in
        // the last round.
        repeat(200) { if (cond()) return true; Thread.sleep(10); idle(10) }
        return cond()
    }

    @Test fun overlayGuideOpensTheSettingsAndReturnsToTheCallerOnceGranted() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.setTheme(R.style.Theme_Bible)
        // A precondition: the guide must count as not yet shown, or showDialog would not be the
        // first showing that the stored time below records.
        assertTrue(runBlocking { FloatWindowGuideDialog.showGuide() })
        var dismissed = false
        // The callback only sets dismissed, which the end of the test checks.
        FloatWindowGuideDialog.showDialog(host, "main") { dismissed = true }
        // The clock passes the click guard that all guide buttons share.
        // The show time is stored (once a day).
        assertTrue(waitFor { runBlocking { commonStore.getLong("float_widow_guide_last_show_time", 0L) } > 0L })
        idle(Duration.ofMinutes(10).toMillis())
        // The latest dialog is the one showDialog just put up.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_ensure_turn_on).performClick()
        // Each nextStartedActivity call removes the intent it returns, so every later read sees
        // only newer starts.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(OverlayPermInvisibleMan::class.java.name, started.component!!.className)

        // The started intent is passed on, so the activity is built with the extras the dialog put
        // in it.
        val man = Robolectric.buildActivity(OverlayPermInvisibleMan::class.java, started).setup()
        // setup() runs create, start and resume, and by then the activity has asked for the
        // overlay settings screen.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(app).nextStartedActivity.action)
        ShadowSettings.setCanDrawOverlays(true)
        // 600 ms of looper time lets the permission check run after the grant.
        idle(600)
        // The checker brings the requester back to the front; its second resume hands back to the dialog.
        val relaunched = generateSequence { shadowOf(app).nextStartedActivity }.map { it.component?.className }.toList()
        assertTrue(relaunched.containsAll(listOf(OverlayPermInvisibleMan::class.java.name, SettingGuideActivity::class.java.name)))
        // A second pause and resume stands for the user coming back to the activity, which then
        // finishes and fires the callback.
        man.pause().resume()
        idle(100)
        assertTrue(man.get().isFinishing)
        assertTrue(dismissed)
    }

    @Test fun notificationGuideOpensTheAppNotificationSettingsWithTheHintPanel() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.setTheme(R.style.Theme_Bible)
        val dialog = NotificationGuideDialog()
        dialog.safeShowDialog(host)
        idle(Duration.ofMinutes(10).toMillis())
        // viewBinding only exists once safeShowDialog has created the dialog's view, hence the
        // non-null assertion.
        dialog.viewBinding!!.tvTurnOn.performClick()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(NotificationGuideMainActivity::class.java.name, started.component!!.className)

        // Notifications are turned off before create, so the activity sees them disabled and opens
        // the settings.
        shadowOf(app.getSystemService(android.app.NotificationManager::class.java)).setNotificationsEnabled(false)
        // Only create() runs; the settings start and the polling are set off there, without a
        // resume.
        val main = Robolectric.buildActivity(NotificationGuideMainActivity::class.java, started).create().get()
        val settings = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.action)
        assertEquals(app.packageName, settings.getStringExtra(Settings.EXTRA_APP_PACKAGE))
        // 300 ms of looper time brings the delayed start of the hint panel.
        idle(300)
        assertEquals(NotificationGuideActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // checkState stays true while the activity is still polling the notification setting.
        assertTrue(main.checkState)

        // Allowed in the settings: the poller sees it and opens the main screen, once.
        shadowOf(app.getSystemService(android.app.NotificationManager::class.java)).setNotificationsEnabled(true)
        // One more 300 ms step gives the poller a tick to see the setting turned on.
        idle(300)
        assertEquals(MainActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // checkState is back to false, so polling has stopped and MainActivity is not started
        // again.
        assertFalse(main.checkState)
    }
}
