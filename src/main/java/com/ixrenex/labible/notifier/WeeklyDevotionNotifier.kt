/*
 * Sends a DEVOTION-type notification on the caller's channel through
 * NotificationMonster.sendNotification. It carries the devotion converted to UI data with the
 * application context.
 */
package com.ixrenex.labible.notifier

import com.ixrenex.labible.BibleApplication
import com.ixrenex.labible.module.pray.data.DevotionData
import com.ixrenex.labible.module.pray.data.toUIData
import com.ixrenex.labible.module.pray.repository.PrayHelper
import com.ixrenex.labible.notifier.notification.NotificationMonster

class WeeklyDevotionNotifier(val channel: String, val devotion: DevotionData) {
    suspend fun sendWeeklyDevotion() {
        // Fetches this week's pray records for the filter list [1], the same helper that
        // PrayNotifySender calls with [2].
        val weeklyLog = PrayHelper.getPrayDataOfThisWeek(arrayListOf(1))
        val weeklyPrayed = IntArray(7)
        // Days with a record in 0..6 are set to 1; a null log leaves all seven at 0.
        weeklyLog?.forEach {
            if (it.dayOfWeek in 0..6) {
                weeklyPrayed[it.dayOfWeek] = 1
            }
        }

        NotificationMonster.sendNotification(
            BibleApplication.app, channel,
            BibleNormalNotificationData(
                NormalType.DEVOTION, DevotionNotification.DevotionNotificationData(
                    devotion.toUIData(BibleApplication.app)
                )
            )
        )
    }
}
