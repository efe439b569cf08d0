/*
 * Key strings for the cloud settings that control notifications: the main switch, new-user
 * protection, overall and per-item daily counts and intervals, quiz check-in gold, and the badge
 * switch, count and content.
 */
package com.ixrenex.labible.notifier

object CloudKeyConst {
  const val KEY_NOTIFY_MAIN_SWITCH = "notify_main_switch"
  const val KEY_NOTIFY_NEW_USER_SAFE = "notification_new_user_safe"
  const val KEY_NOTIFY_DAY_COUNT = "notification_day_count"
  const val KEY_NOTIFY_DIFF_TIME = "notification_diff_time"
  const val KEY_NOTIFY_ITEM_DAY_COUNT = "item_notify_day_count"
  const val KEY_NOTIFY_ITEM_DIFF_TIME = "item_notify_diff_time"
  const val KEY_QUIZ_CHECKIN_GOLD = "quiz_checkin_gold_counts"
  const val KEY_BADGES_SWITCH = "notify_badges_switch"
  const val KEY_BADGES_COUNT = "notify_badges_show_count"
  const val KEY_BADGES_CONTENT = "notify_badges_content"
}
