/*
 * Watches, while the activity's checkState flag is set, for the user to allow notifications. On a
 * grant it reports the event, clears the flag, starts MainActivity and updates the sticky
 * notification with a general entry.
 */
package com.ixrenex.labible.notifier.guide.notification

import android.content.Intent
import android.os.Bundle
import com.ixrenex.labible.base.DataReporter
import com.ixrenex.labible.module.main.MainActivity
import com.ixrenex.labible.notifier.BibleNotificationBean
import com.ixrenex.labible.notifier.NotificationType
import com.ixrenex.labible.notifier.StickNotificationService
import com.ixrenex.labible.notifier.StickPrayData
import kotlinx.coroutines.delay

// Polls every 200 ms while checkState is set; once notifications are allowed, opens the main screen.
internal suspend fun NotificationGuideMainActivity.watchPermissionGrant() {
    // Nothing to watch unless checkState was set beforehand.
    if (!checkState) return
    delay(200)
    do {
        if (NotificationGuideMainActivity.isPostNotificationEnabled()) {
            DataReporter.report("noti_perm_grant_got", Bundle().apply { putString("flag", "settings") })
            // Resetting the flag before navigating makes the check below exit, so the grant is
            // handled only once.
            checkState = false
            startActivity(Intent(this, MainActivity::class.java))
            StickNotificationService.updateNotification(BibleNotificationBean(NotificationType.GENERAL, StickPrayData(0, 0, true)))
        }
        // Exits when checkState was reset, here or by other code, between polls.
        if (!checkState) return
        delay(200)
    } while (true)
}
