/*
 * Checks the persistent notification the application starts at launch. The test first confirms
 * which service start intent the process queued. It then seeds a prayer record and two minutes of
 * reading time, drives the service through create and startCommand, and waits until the expanded
 * view of the posted notification shows both values. Finally it inflates that view again and
 * clicks the prayer area, expecting the started activity to carry the PRAY jump type. newProcess
 * runs first so that state earlier tests left in objects does not carry over.
 */
package com.ixrenex.labible.notifier

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.ixrenex.labible.AppTestRunner
import com.ixrenex.labible.BibleApplication
import com.ixrenex.labible.R
import com.ixrenex.labible.module.main.MainActivity
import com.ixrenex.labible.module.pray.db.bean.PrayRecord
import com.ixrenex.labible.module.pray.repository.PrayHelper
import com.ixrenex.labible.module.read.model.ReaderManager
import com.ixrenex.labible.notifier.NotifierTestSupport.notifications
import com.ixrenex.labible.notifier.NotifierTestSupport.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class StickNotificationServiceTest {
    private val app get() = BibleApplication.app

    /**
     * Each call inflates the current expanded RemoteViews of notification 100001 into a new
     * FrameLayout, so the text read reflects the latest post.
     */
    private fun text(id: Int): String {
        val n = notifications().getNotification(100001)
        val root = n.bigContentView.apply(app, FrameLayout(app))
        return root.findViewById<TextView>(id).text.toString()
    }

    @Test fun startedByTheApplicationPostedAndRefreshed() {
        NotifierTestSupport.newProcess()
        // the application starts it as a foreground service, with its refresh
        val started = shadowOf(app).nextStartedService
        assertEquals(StickNotificationService::class.java.name, started.component?.className)
        assertEquals("action_refresh", started.action)

        // a prayer and two minutes of reading; the refresh (first run at once, then every 15 s) posts them
        runBlocking {
            PrayHelper.insertPrayRecord(PrayRecord().apply {
                prayTimestamp = System.currentTimeMillis()
                prayDate = PrayHelper.getPrayerDate(prayTimestamp)
                prayType = 1
            })
        }
        // The amount passed is two minutes less whatever reading time is already stored, so the
        // total the refresh reads is 120 000 ms, shown as 2 minutes.
        ReaderManager.saveReadTime(120_000L - ReaderManager.getReadTime())
        // The service is built from the very intent the application queued, so it receives the
        // action_refresh action.
        val controller = Robolectric.buildService(StickNotificationService::class.java, started).create()
        controller.startCommand(0, 1)
        // The count is read after the insert rather than fixed, since other tests in the process
        // may have stored prayers too.
        val count = runBlocking { PrayHelper.getPrayCount() }
        waitUntil("the count and minutes are refreshed") {
            text(R.id.tvTimes) == "$count" + app.getString(R.string.mine_times) && text(R.id.tvMinutes) == "2" + app.getString(R.string.mine_mins)
        }

        // the prayer area opens MainActivity at the prayer screen
        val root = notifications().getNotification(100001).bigContentView.apply(app, FrameLayout(app))
        // Clicking the inflated view fires its pending intent, and idling the main looper lets the
        // started activity be recorded before it is read.
        root.findViewById<View>(R.id.llPray).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val open = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, open.component?.className)
        assertEquals(NotificationType.PRAY, (open.getSerializableExtra("jump_type") as BibleNotificationBean<*>).type)
        // Ends the service's lifecycle at the end of the test.
        controller.destroy()
    }
}
