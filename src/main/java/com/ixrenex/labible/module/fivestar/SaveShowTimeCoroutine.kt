/*
 * Stores the current epoch-millisecond time as the dialog's last show time.
 */
package com.ixrenex.labible.module.fivestar

import com.ixrenex.labible.util.commonStore

suspend fun SaveShowTimeCoroutine() {
    // 记录显示时间戳到 CommonStore 中
    val currentTime = System.currentTimeMillis()
    commonStore.put("five_star_guide_last_show_time", currentTime)
}
