/*
 * Builds a pray notification from this week's pray records, fetched for the filter list [2], and
 * sends it on the given channel. It marks each day of the week that has a record and picks
 * PRAY_NOW if any record's prayDate equals today's prayer date, otherwise NIGNT_PRAY.
 */
package com.ixrenex.labible.notifier

import com.ixrenex.labible.BibleApplication
import com.ixrenex.labible.module.pray.data.DetailPrayData
import com.ixrenex.labible.module.pray.repository.PrayHelper
import com.ixrenex.labible.notifier.notification.NotificationMonster

class PrayNotifySender(val channel: String, val detailData: DetailPrayData) {
    suspend fun sendPrayNotify() {
        val weeklyLog = PrayHelper.getPrayDataOfThisWeek(
            arrayListOf(
                2
            )
        )
        // One slot per day of the week; 1 means at least one record that day. Out-of-range
        // dayOfWeek values are skipped.
        val weeklyPrayed = IntArray(7)
        var isPrayedToday = false

        val today = PrayHelper.getPrayerDate(System.currentTimeMillis())
        // A null log leaves every day at 0 and today unprayed.
        weeklyLog?.forEach {
            if (it.dayOfWeek in 0..6) {
                weeklyPrayed[it.dayOfWeek] = 1
            }

            if (today == it.prayDate) {
                isPrayedToday = true
            }
        }
        NotificationMonster.sendNotification(
            BibleApplication.app, channel,
            BibleNormalNotificationData(
                if (isPrayedToday) NormalType.PRAY_NOW else NormalType.NIGNT_PRAY,
                DayNotification.PrayNotifyData(
                    detailData.daily,
                    detailData.index,
                    detailData.content,
                    weeklyPrayed.toMutableList(), true
                )
            )
        )
    }

}
