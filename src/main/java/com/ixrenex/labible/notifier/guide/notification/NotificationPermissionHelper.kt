/*
 * Sends the user to the system notification settings, falling back to the app details screen, and
 * decides when to ask for the notification permission. On API 33+, needJumpNotificationSetting
 * checks whether Android would show a permission rationale; tryRequest opens the runtime dialog
 * only while posting is still disabled. showGuide and updateShowState share one timestamp in
 * commonStore to limit the guide to one showing per calendar day.
 */
package com.ixrenex.labible.notifier.guide.notification

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.format.DateUtils
import androidx.core.app.ActivityCompat
import com.ixrenex.labible.BibleApplication
import com.ixrenex.labible.util.commonStore
import com.ixrenex.labible.util.logDebug
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

internal object NotificationPermissionHelper {

    /**
     * Request code callers can match in onRequestPermissionsResult; tryRequest passes the equal
     * literal 9112.
     */
    const val REQUEST_NOTIFICATION_CODE = 9112

    private const val LAST_SHOW_TIME = "noti_guide_last_show_time"
    /**
     * Lives as long as the process; it runs only the background write in updateShowState.
     */
    private val scope = MainScope()

    fun jumpNotificationSetting(context: Context) {
        try {
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                // Starting an activity from a non-Activity context requires
                // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
                if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra(Settings.EXTRA_APP_PACKAGE, "com.ixrenex.labible")
                putExtra(Settings.EXTRA_CHANNEL_ID, BibleApplication.app.applicationInfo.uid)
            }.let(context::startActivity)
        } catch (e: Throwable) {
            logDebug({ "jumpNotificationSetting: faile --${e.printStackTrace()}" }) { "NotificationPermissionHelper" }
            // Fall back to the app details screen
            try {
                Intent().apply {
                    if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    // The package URI tells the details screen which app to open.
                    data = Uri.fromParts("package", BibleApplication.app.packageName, null)
                }.let(context::startActivity)
            } catch (e: Throwable) {
                logDebug({ "jumpNotificationSetting.jumpAppDetailsSetting: faile --${e.printStackTrace()}" }) { "NotificationPermissionHelper" }
            }
        }
    }

    fun needJumpNotificationSetting(act: Activity): Boolean {
        // Below API 33 notifications need no runtime grant, so the result is always true there.
        return if (Build.VERSION.SDK_INT >= 33) {
            try {
                // True after an earlier denial without "don't ask again"; a lookup failure also
                // counts as true.
                ActivityCompat.shouldShowRequestPermissionRationale(act, "android.permission.POST_NOTIFICATIONS")
            } catch (e: Exception) {
                true
            }
        } else true
    }

    // The guide is shown at most once per day.
    suspend fun showGuide(): Boolean {
        val lastShowTime = commonStore.getLong(LAST_SHOW_TIME, 0L)
        // Only a non-zero timestamp that falls on today gives false; 0L (never shown) or
        // yesterday's timestamp gives true.
        return !(lastShowTime != 0L && DateUtils.isToday(lastShowTime))
    }

    fun tryRequest(act: Activity) {
        runCatching {
            // Skips the dialog once posting is enabled; runCatching swallows any failure, so the
            // caller learns nothing.
            if (!NotificationGuideMainActivity.isPostNotificationEnabled()) {
                ActivityCompat.requestPermissions(act, arrayOf("android.permission.POST_NOTIFICATIONS"), 9112)
            }
        }
    }

    fun updateShowState() {
        // Call this after showing the guide: showGuide reads this key and returns false for the
        // rest of the day.
        scope.launch(Dispatchers.IO) { commonStore.put(LAST_SHOW_TIME, System.currentTimeMillis()) }
    }
}
