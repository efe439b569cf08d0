/*
 * The five-star dialog is only a fallback: it appears when tryShowFloatWindowGuid returns false
 * and the activity passes alive().
 */
package com.ixrenex.labible.module.pray

import com.ixrenex.labible.module.fivestar.FiveStarDialogFragment
import com.ixrenex.labible.util.alive

/**
 * 未显示悬浮窗引导时，若页面仍存活则弹出 5 星评分弹窗。
 */
internal suspend fun DevotionResultActivity.devotionFiveStarPrompt() {
    if (!tryShowFloatWindowGuid()) {
        if (!alive()) return
        FiveStarDialogFragment.show(this)
    }
}
