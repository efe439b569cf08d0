/*
 * Morning prayer notification: it adds a morning-only rule to the base enable check, builds a
 * floating-window view from the current prayer data, and sends the system notification on an IO
 * coroutine. initKey points the shared show-time and daily-count preference keys at day-specific
 * names and tags the type MORNING_PRAY. Both floatView and showNotify read
 * PrayHelper.getCurrentPrayData and do nothing when it or its m part is null.
 */
package com.ixrenex.labible.notifier

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ixrenex.labible.BibleApplication
import com.ixrenex.labible.R
import com.ixrenex.labible.module.pray.repository.PrayHelper
import com.ixrenex.labible.notifier.floatwindow.FloatWindowManager
import com.ixrenex.labible.notifier.notification.NotificationMonster
import com.ixrenex.labible.util.logDebug
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.io.Serializable

class DayNotification : BaseNotification() {
    override fun initKey() {
        // Super runs first so the base keys exist, then the day keys replace them, keeping this
        // notification's last show time and daily count apart from other types.
        super.initKey()
        itemLastShowTimeSPKey = "day_last_show_time_long"
        itemTodayShowCountSPKey = "day_notify_show_count"
        normalType = NormalType.MORNING_PRAY
    }

    override fun enable(): Boolean {
        if (!super.enable()) return false
        // Even when the base checks pass, the notification is held back outside PrayHelper's
        // morning window, and the reason is logged.
        if (!PrayHelper.isMorning()) {
            logDebug(
                { "${simpleName()}.enable(), false, now is not morning" }, { "OSNotification" },
            )
            return false
        }
        return true
    }

    override fun floatView(extraParams: Bundle?): View? {
        //自动匹配数据
        val data = PrayHelper.getCurrentPrayData(BibleApplication.app) ?: return null
        val contentBd = data.m ?: return null

        val contentView =
            LayoutInflater.from(BibleApplication.app).inflate(
                R.layout.layout_day_notification_fw,
                null,
                false,
            )
        val tvContent = contentView.findViewById<TextView>(R.id.tvDayContent)
        val tvIndex = contentView.findViewById<TextView>(R.id.tv_day_reference)
        tvContent.text = contentBd.content
        tvIndex.text = contentBd.index
        val bgResId =
            NotificationMonster.getRandomPrayBgs(
                true,
                true,
            ).random()
        contentView.findViewById<ImageView>(R.id.ivBg).setImageResource(bgResId)
        contentView.findViewById<ImageView>(R.id.iv_close_fw).setOnClickListener {
            FloatWindowManager.clear()
        }
        // A null Bundle gives null here, so only an explicit true skips the reload; otherwise the
        // prayer text is reloaded into the view on the main thread after the view is returned.
        val isLong = extraParams?.getBoolean("extra_expand_float_view", false)
        if (isLong != true) {
            MainScope().launch {
                PrayHelper.loadPrayTextAgain(contentView)
            }
        }
        return contentView
    }

    override fun showNotify(fromSrc: String) {
        val data =
            PrayHelper.getCurrentPrayData(BibleApplication.app) ?: return
        val first = data.m ?: return
        // The coroutine is not tied to a lifecycle, so showNotify returns before sending finishes.
        CoroutineScope(Dispatchers.IO).launch {
            SendPrayNotificationLambda(fromSrc, first)()
        }
    }

    data class PrayNotifyData(
        val daily: String = "",
        val index: String = "",
        val content: String = "",
        var data: MutableList<Int>? = null,
        var isNight: Boolean = false,
    ) : INormalNotification, Serializable
}
