/*
 * Decides at splash time whether to show the overlay-permission guide or to go straight to
 * loading. It reads the timestamp that saveOverlayShowTime stores under the same key.
 */
package com.ixrenex.labible.module.guide.view

import android.view.View
import com.ixrenex.labible.util.alive
import com.ixrenex.labible.util.commonStore
import com.ixrenex.labible.util.logDebug
import java.util.Calendar
import kotlin.jvm.internal.Ref

internal suspend fun PrivacySplashActivity.showOverlayGuideIfDue(dayOffset: Ref.IntRef) {
    val ms = com.ixrenex.labible.util.commonStore.getLong("splash_overlay_guide_show_time_ms", 0L)
    val isTimeMatched = when {
        // A missing or non-positive stored time makes the guide due at once.
        ms <= 0L -> {
            logDebug({ "没缓存过任何曾经请求悬浮窗的记录" }, { "PrivacySplashActivity" })
            true
        }
        else -> {
            val showDate = Calendar.getInstance().apply {
                timeInMillis = ms
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
                // Takes the stored time, moves it back to local midnight, then adds the offset in
                // days. For example, 15:00 on day D with offset 3 is due from 00:00 on D+3.
                add(Calendar.DAY_OF_YEAR, dayOffset.element)
            }
            val todayStamp = System.currentTimeMillis()
            logDebug({ "上次请求悬浮窗日期的毫秒值: $todayStamp：date: $showDate" }, { "PrivacySplashActivity" })
            todayStamp >= showDate.timeInMillis
        }
    }

    // Comes after the store read and the date check, so it guards only the view changes below.
    if (!alive()) return

    if (isTimeMatched) {
        viewBinding.clProgress.visibility = View.VISIBLE
        viewBinding.vwProgressBg.visibility = View.GONE
        viewBinding.vwProgressFg.visibility = View.GONE
        switch2OverlayPermGuide1()
    } else {
        switch2LoadingView()
    }
}
