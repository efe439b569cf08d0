/*
 * Second half of the guide flow, launched by MainActionFunction selector 6 once the float-window
 * dialog closes. It either shows the notification settings dialog or requests POST_NOTIFICATIONS.
 * It goes ahead only when the activity is alive and RESUMED, fewer than two guides were shown,
 * notifications are not yet enabled and NotificationPermissionHelper.showGuide() returns true.
 */
package com.ixrenex.labible.module.main

import android.Manifest
import androidx.lifecycle.Lifecycle
import com.ixrenex.labible.notifier.guide.notification.NotificationGuideDialog
import com.ixrenex.labible.notifier.guide.notification.NotificationGuideMainActivity
import com.ixrenex.labible.notifier.guide.notification.NotificationPermissionHelper
import com.ixrenex.labible.util.alive
import com.ixrenex.labible.util.logDebug

suspend fun NotificationGuideCoroutine(activity: MainActivity) {
    logDebug({ "showGuideDialog" }, { "pro" })
    // Unlike FloatWindowGuideCoroutine, this also requires RESUMED, so nothing is shown if the
    // activity was paused when the dialog closed.
    if (!alive(activity) || Lifecycle.State.RESUMED !== activity.lifecycle.currentState) {
        return
    }
    logDebug(MainActionFunction(activity, 8), { "pro" })
    // showGuideFlag is not checked here, because selector 6 clears its bit just before launching
    // this.
    if (activity.guideShowCount >= 2 
        || NotificationGuideMainActivity.isPostNotificationEnabled()) {
        return
    }
    logDebug({ "request.POST.notification.permission//step1" }, { "pro" })
    if (NotificationPermissionHelper.showGuide()) {
        if (alive(activity)) {
            if (NotificationPermissionHelper.needJumpNotificationSetting(activity)) {
                logDebug({ "request.POST.notification.permission//step2.jump.setting" }, { "pro" })
                //引导弹窗-跳转通知权限设置页
                NotificationGuideDialog().safeShowDialog(activity)
                ++activity.guideShowCount
                activity.lastGuideShowTime = System.currentTimeMillis()
            } else {
                logDebug({ "request.POST.notification.permission//submit" }, { "pro" })
                //提交推送权限
                activity.requestPermissions(
                    arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                    153
                )
                //更新全局弹窗时间
                NotificationPermissionHelper.updateShowState()
            }
        }
    } else {
        if (alive(activity)) {
            logDebug({ "request.POST.notification.permission//fail" }, { "pro" })
        }
    }
}
