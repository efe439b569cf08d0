package com.ixrenex.labible.notifier

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.WindowManager
import com.ixrenex.labible.BibleApplication
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNotificationManager

/** The notifier keeps its state in objects, which outlive a test in Robolectric's sandbox: each test starts as a new process. */
object NotifierTestSupport {
    fun newProcess() {
        // The app's classes read the real clock, the framework's (DateUtils.isToday) Robolectric's: one day for both.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
        // activities an earlier test left started, a token binding it left in flight
        BibleApplication::class.java.getDeclaredField("startActivityCount").apply { isAccessible = true }.setInt(null, 0)
        com.ixrenex.labible.push.FBMsgService.isBinding = false
        val f = NotificationFactory::class.java
        f.getDeclaredField("lastTrigTime").apply { isAccessible = true }.setLong(null, 0L)
        f.getDeclaredField("lastShowIndex").apply { isAccessible = true }.setInt(null, 0)
        @Suppress("UNCHECKED_CAST")
        (f.getDeclaredField("notifies").apply { isAccessible = true }.get(null) as Array<BaseNotification>).forEach {
            it.itemLastShowTime = 0L
            it.itemTodayShowCount = 0
        }
        BaseNotification.totalLastShowTime = 0L
        BaseNotification.totalTodayShowCount = 0
    }

    /** As if the last shows had been that long ago. */
    fun showsAgo(d: java.time.Duration) {
        @Suppress("UNCHECKED_CAST")
        (NotificationFactory::class.java.getDeclaredField("notifies").apply { isAccessible = true }.get(null) as Array<BaseNotification>)
            .filter { it.itemLastShowTime > 0 }.forEach { it.itemLastShowTime -= d.toMillis() }
        BaseNotification.totalLastShowTime -= d.toMillis()
    }

    fun notifications(): ShadowNotificationManager =
        shadowOf(BibleApplication.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    /** The overlay windows (FloatWindowManager's) among the window manager's views. */
    fun floats(): List<View> = org.robolectric.shadow.api.Shadow.extract<org.robolectric.shadows.ShadowWindowManagerImpl>(
        BibleApplication.app.getSystemService(Context.WINDOW_SERVICE)).views
        .filter { (it.layoutParams as? WindowManager.LayoutParams)?.type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY }

    /** Runs OSDispatchActivity with a tap's intent until it hands on to the next activity (after its splash ad). */
    fun dispatch(open: android.content.Intent): android.content.Intent {
        val controller = org.robolectric.Robolectric.buildActivity(
            com.ixrenex.labible.module.guide.view.OSDispatchActivity::class.java, open).setup()
        var next: android.content.Intent? = null
        for (i in 0 until 30) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
            next = shadowOf(BibleApplication.app).nextStartedActivity ?: shadowOf(controller.get()).nextStartedActivity
            if (next != null) break
        }
        controller.pause().stop().destroy()
        return next!!
    }

    fun cancelAll() = (BibleApplication.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()

    /** Runs the main looper until cond holds (work on Dispatchers.IO posts back to it). */
    fun waitUntil(what: String, cond: () -> Boolean) {
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (cond()) return
            Thread.sleep(10)
        }
        assertTrue(what, cond())
    }
}
