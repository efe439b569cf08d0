/*
 * Shows the five-star dialog only if tryShowFloatWindowGuid returns false and the activity passes
 * alive().
 */
package com.ixrenex.labible.module.pray

import com.ixrenex.labible.module.fivestar.FiveStarDialogFragment
import com.ixrenex.labible.util.alive

internal suspend fun PrayResultActivity.prayFiveStarPrompt() {
    if (!tryShowFloatWindowGuid()) {
        if (!alive()) return
        FiveStarDialogFragment.show(this)
    }
}
