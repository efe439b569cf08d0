/*
 * Shows the dialog only if the activity passes alive, then records the show time on the IO
 * dispatcher. runCatching swallows any failure from either step.
 */
package com.ixrenex.labible.module.fivestar

import androidx.fragment.app.FragmentActivity
import com.ixrenex.labible.util.alive
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ShowDialogCoroutine(activity: FragmentActivity) {
    if (!alive(activity)) return
    runCatching {
        // 显示五星引导弹窗
        FiveStarDialogFragment().show(activity.supportFragmentManager, "five_star_guide")
        // 记录显示时间戳到 CommonStore 中
        withContext(Dispatchers.IO) {
            SaveShowTimeCoroutine()
        }
    }
}
