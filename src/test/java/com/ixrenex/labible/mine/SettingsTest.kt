/*
 * Tests the settings screen and the Permission screen. Notification and overlay permissions are
 * switched off through Robolectric shadows before the screen starts. The rows are clicked with
 * tap, but both switches are driven by an ACTION_UP touch event from release. The test delivers
 * the notification permission result itself after enabling notifications in the shadow, and it
 * checks that the floating-window switch re-reads the overlay permission on resume. The privacy
 * and terms rows each start DefaultWebActivity with a label and a url extra.
 */
package com.ixrenex.labible.mine

import android.Manifest
import android.app.NotificationManager
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.ixrenex.labible.AppTestRunner
import com.ixrenex.labible.R
import com.ixrenex.labible.module.mine.view.PermissionActivity
import com.ixrenex.labible.module.mine.view.SettingActivity
import com.ixrenex.labible.module.web.DefaultWebActivity
import com.ixrenex.labible.notifier.floatwindow.OverlayPermInvisibleMan
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import java.time.Duration

@RunWith(AppTestRunner::class)
class SettingsTest {

    private val app get() = RuntimeEnvironment.getApplication()

    private fun tap(view: View) {
        // Moves the clock 600 ms so a click guard that drops close taps lets this click through.
        // No idle follows, so the started activity must come from the click itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        view.performClick()
    }

    private fun release(view: View) {
        // The switches are driven by a lone touch-up event dispatched to the view; the assertions
        // below show that is enough for them to act.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
    }

    /** Privacy and terms pages, the notification switch and the floating-window switch, refreshed on resume. */
    @Test fun settingsOpenTheWebPagesAndActOnBothPermissions() {
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // Both permissions start denied, so each switch shows its "off" state and its tap asks for
        // the permission.
        notifications.setNotificationsEnabled(false)
        ShadowSettings.setCanDrawOverlays(false)
        val controller = Robolectric.buildActivity(SettingActivity::class.java).setup()
        val activity = controller.get()
        val b = activity.viewBinding

        tap(b.clPrivacyPolicy)
        var web = shadowOf(activity).nextStartedActivity
        assertEquals(DefaultWebActivity::class.java.name, web.component!!.className)
        // The page's label comes from a string resource; the url extra carries the page address.
        assertEquals(activity.getString(R.string.guide_privacy_policy), web.getStringExtra("label"))
        assertEquals("https://app.example/privacy.html", web.getStringExtra("url"))
        tap(b.clTermPolicy)
        web = shadowOf(activity).nextStartedActivity
        assertEquals(activity.getString(R.string.guide_terms), web.getStringExtra("label"))
        assertEquals("https://app.example/terms.html", web.getStringExtra("url"))

        // Notifications off: the switch shows it, and a tap asks for the permission.
        assertFalse(b.switchButton.isChecked)
        assertEquals(activity.getString(R.string.turn_on_notifications), b.tvTurnOnOrOff.text.toString())
        release(b.switchButton)
        // The switch requests exactly one permission, POST_NOTIFICATIONS.
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(activity).lastRequestedPermission.requestedPermissions.single())
        // Robolectric does not answer the request. The shadow is enabled first, then the grant is
        // handed to the activity, which re-reads the state and checks the switch.
        notifications.setNotificationsEnabled(true)
        activity.onRequestPermissionsResult(153, arrayOf(Manifest.permission.POST_NOTIFICATIONS), intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertTrue(b.switchButton.isChecked)
        assertEquals(activity.getString(R.string.turn_off_notifications), b.tvTurnOnOrOff.text.toString())
        // On: a tap leads to the system settings, where it is turned off.
        release(b.switchButton)
        // Once notifications are on, the switch opens the system notification settings and changes
        // no state itself.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(activity).nextStartedActivity.action)

        // Floating window not allowed: a tap starts the overlay permission request.
        assertFalse(b.sbFloat.isChecked)
        release(b.sbFloat)
        // Without overlay permission, the tap starts OverlayPermInvisibleMan to ask for it.
        assertEquals(OverlayPermInvisibleMan::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        ShadowSettings.setCanDrawOverlays(true)
        // Granting in the shadow alone changes nothing; a pause and resume makes the screen
        // re-read the permission.
        controller.pause().resume()
        assertTrue(b.sbFloat.isChecked)
        assertEquals(activity.getString(R.string.turn_off_floating_window), b.tvFloatTurn.text.toString())
    }

    /** The Permission screen's row opens the app's notification settings. */
    @Test fun permissionScreenOpensTheNotificationSettings() {
        val activity = Robolectric.buildActivity(PermissionActivity::class.java).setup().get()
        assertEquals(activity.getString(R.string.mine_permission),
            activity.viewBinding.toolbar.findViewById<TextView>(R.id.tvTitle).text.toString())
        // On this screen the row named clPrivacyPolicy opens the app's notification settings.
        tap(activity.viewBinding.clPrivacyPolicy)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, started.action)
        // The settings intent names this app through EXTRA_APP_PACKAGE.
        assertEquals(app.packageName, started.getStringExtra(Settings.EXTRA_APP_PACKAGE))
    }
}
