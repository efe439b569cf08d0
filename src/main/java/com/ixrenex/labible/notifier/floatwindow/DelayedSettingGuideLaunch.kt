/*
 * Waits 450 ms, then opens the setting guide screen over the given activity, but only if that
 * activity is still alive.
 */
package com.ixrenex.labible.notifier.floatwindow

import com.ixrenex.labible.util.alive
import kotlinx.coroutines.delay

internal class DelayedSettingGuideLaunch(
    private val activity: OverlayPermInvisibleMan,
) {
    suspend fun run() {
        delay(450)
        if (activity.alive()) SettingGuideActivity.launch(activity)
    }
}
