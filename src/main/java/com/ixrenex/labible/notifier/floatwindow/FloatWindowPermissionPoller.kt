/*
 * Polls every 300 ms for the result of an overlay-permission request, as long as the scope stays
 * active. Once more than 3000 ms have passed and the OverlayPermInvisibleMan activity is in the
 * STARTED state, it calls the shared cb callback, finishes the activity and stops. Otherwise, when
 * canShowFloat reports the permission, it hides the setting guide and starts
 * OverlayPermInvisibleMan again. Polling also ends when the activity is no longer alive.
 */
package com.ixrenex.labible.notifier.floatwindow

import android.content.Intent
import android.os.SystemClock
import androidx.lifecycle.Lifecycle
import com.ixrenex.labible.util.alive
import com.ixrenex.labible.util.logDebug
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal class FloatWindowPermissionPoller(
    private val scope: CoroutineScope,
    private val activity: OverlayPermInvisibleMan,
) {
    suspend fun run() {
        val startAt = SystemClock.elapsedRealtime()
        // Any failure, cancellation included, ends the polling silently
        runCatching {
            while (scope.isActive) {
                delay(300)
                // With ticks about 300 ms apart, a tick at 3000 ms does not pass the strict check,
                // so the earliest tick that can take this branch is around 3300 ms.
                if (activity.lifecycle.currentState == Lifecycle.State.STARTED &&
                    SystemClock.elapsedRealtime() - startAt > 3000
                ) {
                    logDebug({ "AccelerateGear arrived!" }, { "#FloatWindowPermission" })
                    OverlayPermInvisibleMan.cb?.invoke()
                    if (activity.alive()) activity.finish()
                    return
                }
                if (!activity.alive()) return
                if (FloatWindowGuideDialog.canShowFloat()) {
                    logDebug({ "accept manage" }, { "#FloatWindowPermission" })
                    SettingGuideActivity.hide()
                    // Relaunches the same activity class once the permission is detected, and the
                    // return keeps this from happening again on a later tick.
                    activity.startActivity(Intent(activity, OverlayPermInvisibleMan::class.java))
                    return
                }
                logDebug({ "hover" }, { "#FloatWindowPermission" })
            }
        }
    }
}
