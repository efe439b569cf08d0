package com.ixrenex.labible.notifier

import android.Manifest
import com.ixrenex.labible.AppTestRunner
import com.ixrenex.labible.BibleApplication
import com.ixrenex.labible.notifier.NotifierTestSupport.notifications
import com.ixrenex.labible.notifier.NotifierTestSupport.waitUntil
import com.ixrenex.labible.util.commonStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class NotifyBadgeTest {

    /** notify_badges_show_count (2) badges a day; the count and time are kept and read back by the next badge. */
    @Test fun badgesUpToTheDailyCountSurviveARestart() {
        NotifierTestSupport.newProcess()
        shadowOf(BibleApplication.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val badge = NotifyBadge()
        // (it reads its kept state on IO first, as at the start of the process)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); Thread.sleep(300)
        repeat(2) {
            badge.showBadges()
            waitUntil("badge ${it + 1} posted") { notifications().getNotification(123) != null }
            NotifierTestSupport.cancelAll()
        }
        // (the count and the time are two writes)
        waitUntil("the count and the time are kept") { runBlocking { commonStore.getInt("ds_badges_today_count", 0) } == 2
                && runBlocking { commonStore.getLong("ds_badges_today_last_show_time", 0) } == badge.lastShowTime }

        val afterRestart = NotifyBadge()
        waitUntil("the count is loaded") { afterRestart.todayCount == 2 && afterRestart.lastShowTime == badge.lastShowTime }
        afterRestart.showBadges()
        assertNull(notifications().getNotification(123))
    }
}
