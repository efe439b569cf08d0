/*
 * Gates the dialog: it stops if the done flag is set or the dialog was last shown today, and
 * otherwise switches to the main thread to show it. An unset time reads as 0, which is never
 * today.
 */
package com.ixrenex.labible.module.fivestar

import android.text.format.DateUtils
import androidx.fragment.app.FragmentActivity
import com.ixrenex.labible.util.commonStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ShowCheckCoroutine(activity: FragmentActivity) {
    // 确认已经打开了五星引导弹窗
    val isDone = commonStore.getBoolean("five_star_guide_done", false)
    if (isDone) return
    // 确认今天没有弹出过五星引导弹窗
    val lastShowTime = commonStore.getLong("five_star_guide_last_show_time", 0L)
    val isToday = DateUtils.isToday(lastShowTime)
    if (isToday) return
    withContext(Dispatchers.Main) {
        ShowDialogCoroutine(activity)
    }
}
