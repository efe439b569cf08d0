/*
 * Builds the permissions screen: it sets the toolbar title from a string resource, and tapping the
 * clPrivacyPolicy row opens the system notification settings through NotificationPermissionHelper.
 * The left toolbar icon closes the screen.
 */
package com.ixrenex.labible.module.mine.view

import android.os.Bundle
import android.view.LayoutInflater
import com.ixrenex.labible.AppResources
import com.ixrenex.labible.base.BaseActivity
import com.ixrenex.labible.databinding.ActivityPermissionBinding
import com.ixrenex.labible.notifier.guide.notification.NotificationPermissionHelper
import com.ixrenex.labible.util.setSingleClickListener

class PermissionActivity : BaseActivity<ActivityPermissionBinding>() {

    private fun initView() {
        val title = getString(AppResources.string.mine_permission)
        viewBinding.toolbar.setTitle(title)

        // setSingleClickListener is this project's click helper and is used here in place of a
        // plain click listener.
        viewBinding.clPrivacyPolicy.setSingleClickListener {
            NotificationPermissionHelper.jumpNotificationSetting(this)
        }
        viewBinding.toolbar.setOnLeftIconClick {
            finish()
        }
    }

    override fun getInflater(): (LayoutInflater) -> ActivityPermissionBinding = PermissionBindingInflater

    override fun isLightStatusBar() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

}
