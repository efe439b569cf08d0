/*
 * Sends a prayer notification built from this week's prayer records, marking which weekdays have a
 * record and choosing the type by whether today was already prayed.
 */
package com.ixrenex.labible.notifier

import com.ixrenex.labible.BibleApplication
import com.ixrenex.labible.module.pray.data.DetailPrayData
import com.ixrenex.labible.module.pray.repository.PrayHelper
import com.ixrenex.labible.notifier.notification.NotificationMonster

data class SendPrayNotificationLambda(
    private val source: String,
    private val prayData: DetailPrayData
) {
    suspend operator fun invoke() {
        val records = PrayHelper.getPrayDataOfThisWeek(arrayListOf(1))
        // Each weekday index 0..6 that has a record is set to 1; other indexes are skipped, and
        // null records leave all zeros.
        val dayOfWeek = IntArray(7)
        val prayerDate = PrayHelper.getPrayerDate(System.currentTimeMillis())
        var todayPrayed = false
        records?.forEach { record ->
            if (record.dayOfWeek in 0 .. 6) dayOfWeek[record.dayOfWeek] = 1
            if (prayerDate == record.prayDate) todayPrayed = true
        }

        NotificationMonster.sendNotification(BibleApplication.app,
            source, BibleNormalNotificationData(
            if (todayPrayed) NormalType.PRAY_NOW else NormalType.MORNING_PRAY,
            DayNotification.PrayNotifyData(prayData.daily, prayData.index,
                prayData.content, dayOfWeek.toMutableList())
        ))

    }
}
