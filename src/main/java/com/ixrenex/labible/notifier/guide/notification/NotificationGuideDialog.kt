/*
 * Shows a dimmed dialog asking the user to turn on notifications. Its turn-on button opens
 * NotificationGuideMainActivity from the host activity, and both of its buttons dismiss it. When
 * its view is created, it records the show through NotificationPermissionHelper.updateShowState()
 * and reports a show event.
 */
package com.ixrenex.labible.notifier.guide.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixrenex.labible.base.BaseDialogFragment
import com.ixrenex.labible.base.DataReporter
import com.ixrenex.labible.databinding.FragmentNotificationGuideBinding
import com.ixrenex.labible.util.setSingleClickListener

class NotificationGuideDialog : BaseDialogFragment<FragmentNotificationGuideBinding>() {
    override fun getInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentNotificationGuideBinding =
        FragmentNotificationGuideBinding::inflate

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        setBgDim(0.55f)
        viewBinding?.tvTurnOn?.setSingleClickListener(::openSettingsClick)
        viewBinding?.ivClose?.setSingleClickListener(::dismissClick)

        NotificationPermissionHelper.updateShowState()

        DataReporter.report("noti_perm_guide_dialog_show")
    }

    private fun dismissClick(v: View) {
        safeDismiss()
    }

    private fun openSettingsClick(v: View) {
        // If the fragment has no activity, nothing is started and no click is reported, but the
        // dialog is still dismissed.
        activity?.let {
            NotificationGuideMainActivity.start(it)
            DataReporter.report("noti_perm_guide_dialog_click",)
        }
        safeDismiss()
    }
}
