package com.ixrenex.labible.module.main

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * The result type depends on selector: the deferred value for 0-5, Unit for 6, and a log String
 * otherwise.
 */
class MainActionFunction(
    val activity: MainActivity,
    val selector: Int
) : () -> Any? {
    // Selectors 0-5 defer to values supplied by MainActivity; 6 handles the float window guide dismissal;
    // the rest build debug log messages.
    override fun invoke(): Any? = if (selector == 0) {
        MainActivity.deferredValue0(activity)
    } else if (selector == 1) {
        MainActivity.deferredValue1(activity)
    } else if (selector == 2) {
        MainActivity.deferredValue2(activity)
    } else if (selector == 3) {
        MainActivity.deferredValue3(activity)
    } else if (selector == 4) {
        MainActivity.deferredValue4(activity)
    } else if (selector == 5) {
        MainActivity.deferredValue5(activity)
    } else if (selector == 6) {
        // Float window guide closed: clear its flag, then try the notification guide
        activity.showGuideFlag = activity.showGuideFlag and 1.inv()
        // NotificationGuideCoroutine checks again that the activity is alive and resumed before
        // doing anything.
        MainScope().launch { NotificationGuideCoroutine(activity) }
        Unit
    } else if (selector == 7) {
        "onResume, showGuideFlag = ${activity.showGuideFlag}, guideShowCount = ${activity.guideShowCount}"
    } else {
        "onResume.FloatWindowGuideDialog.onDismiss, guideShowCount = ${activity.guideShowCount}"
    }

}
