/*
 * Decides for MainActivity whether to show the float-window guide, then whether to ask for
 * notification permission, using counters kept on the activity. The float guide is tried only
 * while guideShowCount is below 2. Showing it sets the 1 bit of showGuideFlag, which
 * MainActionFunction selector 6 clears on dismissal before it launches NotificationGuideCoroutine.
 * The notification step runs only when no guide flag is set, fewer than two guides were shown and
 * notifications are not yet enabled. It then either shows a settings dialog, which counts as a
 * guide, or requests POST_NOTIFICATIONS directly, which does not count.
 */
package com.ixrenex.labible.module.main

import android.Manifest
import com.ixrenex.labible.base.DataReporter
import com.ixrenex.labible.notifier.floatwindow.FloatWindowGuideDialog
import com.ixrenex.labible.notifier.guide.notification.NotificationGuideDialog
import com.ixrenex.labible.notifier.guide.notification.NotificationGuideMainActivity
import com.ixrenex.labible.notifier.guide.notification.NotificationPermissionHelper
import com.ixrenex.labible.util.alive
import com.ixrenex.labible.util.logDebug

suspend fun FloatWindowGuideCoroutine(activity: MainActivity) {
    if (!alive(activity)) {
        return
    }
    if (activity.guideShowCount < 2) {
        if (FloatWindowGuideDialog.showGuide()) {
            logDebug({ "showGuideDialog" }, { "pro" })
            // alive is rechecked before each dialog, because the activity may have gone away since
            // the first check.
            if (!alive(activity)) {
                return
            }
            //引导弹窗-跳转悬浮窗设置页
            FloatWindowGuideDialog.showDialog(
                activity,
                "main",
                MainActionFunction(activity, 6)
            )
            activity.showGuideFlag = activity.showGuideFlag or 1
            ++activity.guideShowCount
            activity.lastGuideShowTime = System.currentTimeMillis()
        } else {
            logDebug({ "FloatGuideDialog.showGuide2.fail" }, { "pro" })
        }
    }
    logDebug(MainActionFunction(activity, 7), { "pro" })
    // Example: right after the float guide shows, showGuideFlag is 1, so this returns, and the
    // notification step waits until that dialog is dismissed.
    if (activity.showGuideFlag != 0 || activity.guideShowCount >= 2 
        || NotificationGuideMainActivity.isPostNotificationEnabled()) {
        return
    }
    logDebug({ "NotificationPermissionHelper.showGuide" }, { "pro" })
    if (NotificationPermissionHelper.showGuide()) {
        if (!alive(activity)) {
            return
        }
        if (NotificationPermissionHelper.needJumpNotificationSetting(activity)) {
            logDebug({ "request.POST.notification.permission//step3.jump.setting" }, { "pro" })
            //引导弹窗-跳转通知权限设置页
            NotificationGuideDialog().safeShowDialog(activity)
            ++activity.guideShowCount
            activity.lastGuideShowTime = System.currentTimeMillis()
        } else {
            logDebug({ "request.POST.notification.permission//submit" }, { "pro" })
            //提交推送权限
            DataReporter.report("request_noti_perm")
            activity.requestPermissions(
                arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                153
            )
            //更新全局弹窗时间
            NotificationPermissionHelper.updateShowState()
        }
    } else {
        if (alive(activity)) {
            logDebug({ "request.POST.notification.permission//fail" }, { "pro" })
        }
    }
}
