/*
 * Sends the user to the system notification settings for this app and then starts
 * NotificationGuideActivity on top after a short delay. If the per-app notification screen cannot
 * be launched, fallBackHandle opens the app details screen instead, and if that also fails, both
 * activities close. Either successful path sets checkState and launches pollPermissionGrant or
 * watchPermissionGrant on the main dispatcher. Whenever this activity resumes with notifications
 * still disabled, it finishes itself and the guide overlay.
 */
package com.ixrenex.labible.notifier.guide.notification

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import com.ixrenex.labible.BibleApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NotificationGuideMainActivity : AppCompatActivity() {
    companion object {
        /**
         * Created from the application context on first use, so it holds no reference to an
         * activity.
         */
        private val notiManager: NotificationManagerCompat by lazy {
            NotificationManagerCompat.from(BibleApplication.app)
        }

        fun isPostNotificationEnabled(): Boolean {
            return try {
                // Any exception from the system query is treated as notifications being disabled.
                notiManager.areNotificationsEnabled()
            } catch (th: Throwable) {
                false
            }
        }

        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, NotificationGuideMainActivity::class.java))
        }
    }
    /**
     * Becomes true only after one of the settings screens has been started without an exception.
     */
    var checkState = false

    private fun tryRequestPermission() {
        try {
            val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
            intent.putExtra(Settings.EXTRA_CHANNEL_ID, applicationInfo.uid)

            startActivity(intent)

            // Posts the overlay launch to the main looper 288 ms after the settings screen has
            // been started.
            Handler(Looper.getMainLooper()).postDelayed({
                NotificationGuideActivity.start(this)
            }, 288)

            checkState = true
            // This is a new scope that is not tied to the activity's lifecycle, so destroying the
            // activity does not cancel this coroutine.
            CoroutineScope(Dispatchers.Main).launch {
                pollPermissionGrant()
            }
        } catch (th: Throwable) {
            fallBackHandle()
        }
    }

    /**
     * Opens the app details settings screen together with the guide overlay.
     * */
    private fun fallBackHandle() {
        try {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.setData(Uri.fromParts("package", packageName, null))
            startActivity(intent)
            // Starts the same overlay as the main path, but 500 ms after the details screen.
            Handler(Looper.getMainLooper()).postDelayed({
                NotificationGuideActivity.start(this)
            }, 500)
            checkState = true
            CoroutineScope(Dispatchers.Main).launch {
                watchPermissionGrant()
            }
        } catch (_: Throwable) {
            finish()
            NotificationGuideActivity.finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tryRequestPermission()
    }

    override fun onResume() {
        super.onResume()
        if (!isPostNotificationEnabled()) {
            finish()
            NotificationGuideActivity.finish()
        }
    }
}
