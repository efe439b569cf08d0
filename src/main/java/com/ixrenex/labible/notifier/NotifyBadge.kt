/*
 * Posts a low-importance notification meant for the launcher badge, limited per day by cloud
 * settings. Construction starts loading the saved count and last show time on the IO dispatcher.
 * showBadges waits for that load, checks enable, makes sure the channel exists, posts the
 * notification, then increases the count and saves the state again in the background. The two
 * public fields are the state shared by load, check and save.
 */
package com.ixrenex.labible.notifier

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.text.format.DateUtils

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.ixrenex.labible.BibleApplication
import com.ixrenex.labible.R
import com.ixrenex.labible.base.CloudConfigure
import com.ixrenex.labible.module.main.MainActivity
import com.ixrenex.labible.util.logDebug

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class NotifyBadge {
    companion object {
        private const val channelId = "badges_notify_id"
        private const val BADGES_COUNT = "ds_badges_today_count"
        private const val BADGES_LAST_SHOW_TIME = "ds_badges_today_last_show_time"
    }

    /**
     * Number of badges posted on the day of lastShowTime; enable resets it to 0 when that day is
     * not today.
     */
    var todayCount = 0
    /**
     * Wall-clock millis of the last post; while it is still 0, DateUtils.isToday treats it as not
     * today.
     */
    var lastShowTime = 0L
    private val loadJob: Job

    init {
        loadJob = CoroutineScope(Dispatchers.IO).launch {
            loadBadgeStateAction(this@NotifyBadge)
        }
    }

    private val manager: NotificationManager by lazy {
        BibleApplication.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    // 通过云参数控制是否显示
    private fun enable(): Boolean {
        // Any switch value other than 1 turns badges off; the default of 1 keeps them on.
        val enable = CloudConfigure
            .getInt("notify_badges_switch", 1) == 1
        if (enable.not()) {
            return false
        }
        val count = CloudConfigure
            .getInt("notify_badges_show_count", 2)
        // With the default limit of 2, counts 0 and 1 pass and count 2 fails; on a new day the
        // count is reset before the comparison.
        if (DateUtils.isToday(lastShowTime).not()) {
            todayCount = 0
        }
        logDebug({ "badges enable  $todayCount < $count = ${todayCount < count}" })
        return todayCount < count
    }

    private fun notificationChannel() {
        var notificationChannel = manager.getNotificationChannel(channelId)
        // The channel is created only when it does not yet exist; later calls find it by id.
        if (notificationChannel == null) {
            // 针对8.0以上版本使用
            notificationChannel = NotificationChannel(
                channelId, "badges", NotificationManager.IMPORTANCE_LOW
            ).apply {
                setShowBadge(true)
            }
            manager.createNotificationChannel(notificationChannel)
        } else {
            notificationChannel.apply {
                setShowBadge(true)
            }
        }
    }

    /**
     * 显示 badges 通知
     */
    fun showBadges() {
        // Blocks the calling thread until the initial load ends, so the limit check uses the
        // stored values and not the 0 defaults.
        runBlocking { loadJob.join() }
        if (enable().not()) {
            return
        }
        notificationChannel()
        val application = BibleApplication.app
        val mainIntent = Intent(application, MainActivity::class.java).also {
            it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        val mainPendingIntent = PendingIntent.getActivity(
            application,
            0,
            mainIntent,
            PendingIntent.FLAG_IMMUTABLE
        )

        val contentText: CharSequence = CloudConfigure.getString(
            "notify_badges_content", ""
        ).let {
            // An empty cloud text falls back to the to_reading string.
            if (it.isEmpty()) {
                application.getString(R.string.to_reading)
            } else {
                it
            }
        }

        val notification =
            NotificationCompat.Builder(BibleApplication.app, channelId)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setBadgeIconType(NotificationCompat.BADGE_ICON_NONE)
                .setContentText(contentText)
                .setNumber(1)
                .setContentIntent(mainPendingIntent)
                .setAutoCancel(true)
                .setGroup(channelId)
                .build()
        // Without the notification permission nothing is posted and the count stays the same.
        if (ContextCompat.checkSelfPermission(
                BibleApplication.app,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        logDebug({ "showBadges" })
        // Because the id is fixed at 123, each post replaces the previous badge notification
        // instead of adding another.
        NotificationManagerCompat.from(application).notify(123, notification)
        todayCount++
        lastShowTime = System.currentTimeMillis()
        // Saving runs in the background after both fields have been updated.
        CoroutineScope(Dispatchers.IO).launch {
            saveBadgeStateAction(this@NotifyBadge)
        }
    }

}
