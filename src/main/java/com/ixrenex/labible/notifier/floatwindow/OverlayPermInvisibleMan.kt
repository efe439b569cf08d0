/*
 * A helper activity that opens the system overlay permission settings for this package and reports
 * back when the user returns. launch stores the callback in a static field and starts the
 * activity. The first onResume opens settings, may show SettingGuideActivity, and polls every 500
 * ms, bringing this activity back to the front once the permission is granted. The next onResume,
 * from that poll or from the user pressing back, runs the callback, finishes this activity and
 * hides the guide.
 */
package com.ixrenex.labible.notifier.floatwindow

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import com.ixrenex.labible.base.CloudConfigure
import com.ixrenex.labible.util.logDebug
import com.ixrenex.labible.util.logError
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OverlayPermInvisibleMan : AppCompatActivity() {
    companion object {
        private const val LOG_TAG = "OverlayPermTag"
        /**
         * Static, so a second launch overwrites the first caller's callback; onDestroy clears it.
         */
        var cb: (() -> Unit)? = null
        fun launch(activity: Activity, grantedCallback: () -> Unit) {
            cb = grantedCallback
            activity.startActivity(Intent(activity, OverlayPermInvisibleMan::class.java))
        }
    }

    private var hasRequested: Boolean = false
    private var checker: Job? = null

    private fun startChecker() {
        logDebug({ "startChecker, hasRequested=$hasRequested" }, { LOG_TAG })
        // Any resume after settings was opened counts as the return, granted or not, so callers
        // must check the permission themselves.
        if (hasRequested) {
            cb?.invoke()
            checker?.cancel()
            finish()
            SettingGuideActivity.hide()
            return
        }
        runCatching {
            logDebug({ "startChecker, show overlay permission system window" }, { LOG_TAG })
            val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
            intent.putExtra(
                Settings.EXTRA_APP_PACKAGE,
                packageName
            )
            intent.data = Uri.parse("package:$packageName")
            startActivity(
                intent
            )
            // Defaults to true when the cloud config has no value. The guide starts 200 ms after
            // the settings intent, from a MainScope that is not tied to this activity.
            if (CloudConfigure.getBoolean("overlay_perm_show_half_guide", true)) {
                MainScope().launch {
                    delay(200L)
                    SettingGuideActivity.launch(this@OverlayPermInvisibleMan)
                }
            }
            hasRequested = true
            checker?.cancel()
            checker = MainScope().launch {
                // Wait for the permission, then bring this page back so onResume finishes the flow
                while (!FloatWindowGuideDialog.canShowFloat()) {
                    delay(500L)
                }
                startActivity(
                    Intent(this@OverlayPermInvisibleMan, OverlayPermInvisibleMan::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                )
            }
        }.onFailure { ex ->
            logError({ "start overlay permission system window fault" }, { LOG_TAG }, { ex })
            // The callback still runs on failure, so it is not proof of a grant.
            cb?.invoke()
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        cb = null
        // Cancelling the poll keeps a destroyed flow from bringing this activity to the front
        // again.
        checker?.cancel()
        SettingGuideActivity.hide()
    }

    override fun onResume() {
        super.onResume()
        SettingGuideActivity.hide()
        startChecker()
    }

}
