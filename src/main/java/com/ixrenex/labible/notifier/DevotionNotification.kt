/*
 * Weekly devotion notification: floatView fills a floating-window layout with the current
 * devotion's text, reference, author avatar and name, and showNotify passes that same current
 * devotion to WeeklyDevotionNotifier on an IO coroutine. initKey swaps in devotion-specific
 * preference keys and the DEVOTION type. Both paths stop silently when
 * PrayHelper.getCurrentDevotionData returns null. No enable override is present, so the base rules
 * alone decide when it shows.
 */
package com.ixrenex.labible.notifier

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ixrenex.labible.BibleApplication
import com.ixrenex.labible.R
import com.ixrenex.labible.module.pray.data.DevotionUIData
import com.ixrenex.labible.module.pray.data.toUIData
import com.ixrenex.labible.module.pray.repository.PrayHelper
import com.ixrenex.labible.notifier.floatwindow.FloatWindowManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.Serializable

class DevotionNotification : BaseNotification() {
    override fun floatView(extraParams: Bundle?): View? {

        val curData = PrayHelper.getCurrentDevotionData(BibleApplication.app) ?: return null
        // Text and reference come straight from the raw data, while the author avatar and name
        // need the converted UI data.
        val uiData = curData.toUIData(BibleApplication.app)

        val contentView =
            LayoutInflater.from(BibleApplication.app).inflate(
                R.layout.layout_devotion_notification_fw,
                null,
                false,
            )
        val tvContent = contentView.findViewById<TextView>(R.id.tvDevotionContent)
        val tvIndex = contentView.findViewById<TextView>(R.id.tv_devotion_reference)
        tvContent.text = curData.content
        tvIndex.text = curData.index

        contentView.findViewById<ImageView>(R.id.ivHeadFw).setImageResource(uiData.authorAvatarResId)
        contentView.findViewById<TextView>(R.id.tvAuthorFw).text = uiData.authorName

        // Closing clears the whole float window through its manager rather than only hiding this
        // view.
        contentView.findViewById<ImageView>(R.id.iv_close_fw).setOnClickListener {
            FloatWindowManager.clear()
        }
        return contentView
    }

    override fun initKey() {
        super.initKey()
        itemLastShowTimeSPKey = "devotion_last_show_time_long"
        itemTodayShowCountSPKey = "devotion_notify_show_count"
        normalType = NormalType.DEVOTION
    }

    override fun showNotify(fromSrc: String) {
        val data =
            PrayHelper.getCurrentDevotionData(BibleApplication.app) ?: return
        CoroutineScope(Dispatchers.IO).launch {
            WeeklyDevotionNotifier(fromSrc, data).sendWeeklyDevotion()
        }
    }

    data class DevotionNotificationData(
        val data: DevotionUIData,
    ) : INormalNotification, Serializable
}
