package com.ixrenex.labible.notifier

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import com.ixrenex.labible.BibleApplication
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNotificationManager

/** The notifier keeps its state in objects, which outlive a test in Robolectric's sandbox: each test starts as a new process. */
object NotifierTestSupport {
    fun newProcess() {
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

    fun notifications(): ShadowNotificationManager =
        shadowOf(BibleApplication.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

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
