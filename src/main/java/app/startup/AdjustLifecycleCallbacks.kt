/*
 * Forwards each activity's resume and pause to the Adjust SDK. The other lifecycle callbacks do
 * nothing, so the SDK only sees foreground transitions.
 */
package app.startup

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.adjust.sdk.Adjust

/**
 * 描述: 在 Activity 恢复/暂停时调用 Adjust.onResume/Adjust.onPause。
 */
class AdjustLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit // 空白实现
    override fun onActivityStarted(activity: Activity) = Unit // 空白实现
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit // 空白实现
    override fun onActivityStopped(activity: Activity) = Unit // 空白实现
    override fun onActivityDestroyed(activity: Activity) = Unit // 空白实现

    /**
     * Fires once per activity, so switching screens gives a pause from the outgoing activity
     * followed by a resume from the incoming one.
     */
    override fun onActivityResumed(activity: Activity) = Adjust.onResume()
    override fun onActivityPaused(activity: Activity) = Adjust.onPause()

}
