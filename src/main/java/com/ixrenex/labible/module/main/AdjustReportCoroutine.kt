/*
 * Sends a single Adjust event guarded by a commonStore flag; runCatching swallows any exception
 * from the store or the SDK.
 */
package com.ixrenex.labible.module.main

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.ixrenex.labible.util.commonStore
import com.ixrenex.labible.util.is2rdDayFromInstall

suspend fun AdjustReportCoroutine(activity: MainActivity) {
    runCatching {
        val reportedKey = "adjust_ibz8ey_reported"
        commonStore.getBoolean(reportedKey, false).let {
            // Report once, only on the second day after install
            if (!it && is2rdDayFromInstall(activity.applicationContext)) {
                Adjust.trackEvent(AdjustEvent("ibz8ey"))
                // The flag is written only after trackEvent returns, so if that call throws, a
                // later call tries again.
                commonStore.put(reportedKey, true)
            }
        }
    }
}
