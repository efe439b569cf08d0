/*
 * Stores the badge's daily count and last show time under the same keys that loadBadgeStateAction
 * reads.
 */
package com.ixrenex.labible.notifier

import com.ixrenex.labible.util.commonStore

suspend fun saveBadgeStateAction(badge: NotifyBadge) {
  commonStore.put("ds_badges_today_count", badge.todayCount)
  commonStore.put("ds_badges_today_last_show_time", badge.lastShowTime)
}
