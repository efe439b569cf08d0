package com.ixrenex.labible.notifier

import android.text.format.DateUtils
import com.ixrenex.labible.util.commonStore

/** Restores the badge counters; the count is reset when the last show was not today. */
suspend fun loadBadgeStateAction(badge: NotifyBadge) {
  badge.todayCount = commonStore.getInt("ds_badges_today_count", 0)
  badge.lastShowTime = commonStore.getLong("ds_badges_today_last_show_time", 0L)
  // A stored time of 0 (never shown) is not today, so the count also starts at zero.
  if (!DateUtils.isToday(badge.lastShowTime)) {
    badge.todayCount = 0
  }
}
