package com.ixrenex.labible

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

class BibleApplication : Application() {

    companion object {
        lateinit var app: BibleApplication
            private set

        /** Activities started and not yet stopped: above 0 while the app is in the foreground. */
        var startActivityCount = 0
            private set

        private var currActivity: WeakReference<Activity>? = null

        fun currActivity(): Activity? = currActivity?.get()
    }

    override fun onCreate() {
        super.onCreate()
        app = this
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) { startActivityCount++ }
            override fun onActivityResumed(activity: Activity) { currActivity = WeakReference(activity) }
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) { startActivityCount-- }
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {
                if (currActivity?.get() === activity) currActivity = null
            }
        })
    }
}
