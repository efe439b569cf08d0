/*
 * Night-prayer variant of BaseNotification. initKey gives it its own storage keys and NormalType,
 * and enable adds a not-morning check after the base checks. Both the system notification and the
 * float view are built from the n part of the current pray data.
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

class NightNotification : BaseNotification() {

    /**
     * Runs the base setup first, then replaces the keys for the last show time and today's show
     * count, so night counts are stored apart from other notifications that use these fields.
     */
    override fun initKey() {
        super.initKey()
        itemLastShowTimeSPKey = "night_last_show_time_long"
        itemTodayShowCountSPKey = "night_notify_show_count"
        normalType = NormalType.NIGNT_PRAY
    }

    override fun enable(): Boolean {
        if (super.enable().not()) {
            return false
        }
        // Whenever PrayHelper reports morning this returns false, so the night notice is only
        // offered outside that window.
        if (PrayHelper.isMorning()) {
            logDebug(
                { "${simpleName()}.enable(), false, now is not night" },
                { "OSNotification" }
            )
            return false
        }

        return true
    }

    override fun showNotify(fromSrc: String) {
        val prayData = PrayHelper.getCurrentPrayData(BibleApplication.app)
        if (prayData != null) {
            // If there is no current pray data or its n part is null, nothing is sent. Otherwise
            // sending runs on the IO dispatcher and the caller does not wait for it.
            prayData.n?.run {
                CoroutineScope(Dispatchers.IO).launch {
                    PrayNotifySender(
                        fromSrc, this@run
                    ).sendPrayNotify()
                }
            }
        }
    }

    override fun floatView(extraParams: Bundle?): View? {
        val prayData = PrayHelper.getCurrentPrayData(BibleApplication.app)
        val data = prayData?.n
        // Without night data no float view is built and callers get null.
        if (data == null) {
            return null
        }

        val inflate = LayoutInflater.from(BibleApplication.app)
            .inflate(R.layout.layout_night_notification_fw, null, false)
        val tvTitle = inflate.findViewById<TextView>(R.id.tvNightContent)
        tvTitle.text = data.content
        val tvPrayData = inflate.findViewById<TextView>(R.id.tv_night_reference)
        tvPrayData.text = data.index
        // 随机获取一张祷告的背景
        val idRes = NotificationMonster.getRandomPrayBgs(false, true).random()
        // random() picks one of the returned background ids and throws if that list is empty.
        inflate.findViewById<ImageView>(R.id.ivBg).setImageResource(idRes)
        val closeView = inflate.findViewById<ImageView>(R.id.iv_close_fw)
        // Tapping close clears the whole float window through FloatWindowManager.
        closeView.setOnClickListener { FloatWindowManager.clear() }
        // A missing bundle or a missing key both count as not expanded.
        val isExpand =
            extraParams?.getBoolean("extra_expand_float_view", false) ?: false
        // Only the collapsed view gets its pray button updated, on the main dispatcher because it
        // touches views.
        if ((isExpand == true).not()) {
            MainScope().launch {
                PrayButtonUpdater(inflate).updateButton()
            }
        }
        return inflate
    }

}
