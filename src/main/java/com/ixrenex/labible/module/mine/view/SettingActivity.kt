/*
 * Runs the settings screen, with links to the privacy and terms pages and two switches for the
 * notification and overlay permissions. The switches never toggle themselves. Each touch listener
 * consumes every event and, on finger-up, sends the user to grant or revoke the permission.
 * onResume and the notification permission result then set each switch from the actual permission
 * state, so the UI matches the system whenever the user comes back from settings or a permission
 * dialog.
 */
package com.ixrenex.labible.module.mine.view

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.annotation.RequiresApi
import androidx.core.os.bundleOf
import com.ixrenex.labible.AppResources
import com.ixrenex.labible.base.BaseActivity
import com.ixrenex.labible.base.DataReporter
import com.ixrenex.labible.databinding.ActivitySettingBinding
import com.ixrenex.labible.module.web.DefaultWebActivity
import com.ixrenex.labible.notifier.floatwindow.FloatWindowGuideDialog
import com.ixrenex.labible.notifier.floatwindow.OverlayPermInvisibleMan
import com.ixrenex.labible.notifier.guide.notification.NotificationGuideMainActivity
import com.ixrenex.labible.notifier.guide.notification.NotificationPermissionHelper
import com.ixrenex.labible.util.logDebug
import com.ixrenex.labible.util.setSingleClickListener

class SettingActivity : BaseActivity<ActivitySettingBinding>() {

    companion object {
        /**
         * Lets onRequestPermissionsResult tell this screen's notification request apart from other
         * requests.
         */
        private const val REQUEST_CODE_NOTIFICATION_PERMISSION = 153
    }

    /**
     * Marked TIRAMISU-only because it requests POST_NOTIFICATIONS; onCreate carries the same
     * annotation because it calls this.
     */
    @SuppressLint("ClickableViewAccessibility")
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    private fun initView() {
        viewBinding.clPrivacyPolicy.setSingleClickListener {
            val title = getString(AppResources.string.guide_privacy_policy)
            DefaultWebActivity.startActivity(this, url = "https://app.example/privacy.html", label = title)
        }
        viewBinding.clTermPolicy.setSingleClickListener {
            val title = getString(AppResources.string.guide_terms)
            DefaultWebActivity.startActivity(this, url = "https://app.example/terms.html", label = title)
        }

        viewBinding.toolbar.setOnLeftIconClick {
            finish()
        }

        // Returning true consumes every touch, so the switch does not flip on its own; its checked
        // state changes only in updateNotificationPermissionUi.
        viewBinding.switchButton.setOnTouchListener { v, event ->
            if(event.action == MotionEvent.ACTION_UP) {
                // If notifications are already on, turning them off is only possible in the system
                // settings page. If they are off, the in-app guide opens when
                // needJumpNotificationSetting returns true, and otherwise the app asks the system
                // directly.
                if (NotificationGuideMainActivity.isPostNotificationEnabled()) {
                    NotificationPermissionHelper.jumpNotificationSetting(this)
                } else {
                    if(NotificationPermissionHelper.needJumpNotificationSetting(this)) {
                        NotificationGuideMainActivity.start(this)
                    } else {
                        requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), REQUEST_CODE_NOTIFICATION_PERMISSION)
                    }
                }
            }
            true
        }

        // Uses the same consume-and-redirect pattern as the notification switch. Each finger-up is
        // reported along with whether overlay permission was already granted.
        viewBinding.sbFloat.setOnTouchListener { v, event ->
            if(event.action == MotionEvent.ACTION_UP) {
                val isOpen = FloatWindowGuideDialog.canShowFloat()
                DataReporter.report("overlay_perm_switch_click", Bundle().apply {
                    putBoolean("granted", isOpen)
                })
                if(isOpen) {
                    // runCatching keeps a failed start of the overlay-settings intent, such as no
                    // handling activity, from escaping the listener.
                    kotlin.runCatching {
                        startActivity(Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION"))
                    }
                } else {
                    // The callback checks canShowFloat again and reports a grant only when the
                    // permission is now actually held.
                    OverlayPermInvisibleMan.launch(this@SettingActivity) {
                        logDebug({ "got float window permission" }, { "SettingTag" })
                        if(FloatWindowGuideDialog.canShowFloat()) {
                            DataReporter.report("overlay_perm_got", bundleOf("from" to "setting"))
                        }
                    }
                }
            }
            true
        }
    }

    /**
     * Reads the actual notification permission and sets both the switch and its label. The label
     * offers the opposite action: for example, when notifications are enabled it shows the
     * turn-off text.
     */
    private fun updateNotificationPermissionUi() {
        val isOpen = NotificationGuideMainActivity.isPostNotificationEnabled()
        logDebug({ "isOpen --- $isOpen" }, { "SettingActivity" })
        viewBinding.switchButton.isChecked = isOpen
        viewBinding.tvTurnOnOrOff.text = getString(if(isOpen) AppResources.string.turn_off_notifications else AppResources.string.turn_on_notifications)
    }

    override fun getInflater(): (LayoutInflater) ->ActivitySettingBinding = SettingBindingInflater

    override fun isLightStatusBar() = true

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    /**
     * Grant results are ignored for this request because the UI re-reads the permission itself.
     * Any other request code is passed to the superclass.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if(REQUEST_CODE_NOTIFICATION_PERMISSION == requestCode) {
            updateNotificationPermissionUi()
        }else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Re-reads both permissions every time the screen returns to the foreground. For example,
     * after the user changes the overlay permission in system settings, this is where the switch
     * and its text catch up.
     */
    override fun onResume() {
        super.onResume()
        updateNotificationPermissionUi()
        viewBinding.sbFloat.also {
            it.isChecked = FloatWindowGuideDialog.canShowFloat()
        }
        viewBinding.tvFloatTurn.text = getString(
            if(FloatWindowGuideDialog.canShowFloat()) {
                AppResources.string.turn_off_floating_window
            }else AppResources.string.turn_on_floating_window
        )
    }
}
