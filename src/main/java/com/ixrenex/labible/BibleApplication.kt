package com.ixrenex.labible

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.startup.AdjustLifecycleCallbacks
import app.startup.firstInstallMigration
import app.startup.remoteConfigFetchLoop
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.ixrenex.labible.notifier.NotificationFactory
import com.ixrenex.labible.notifier.StickNotificationService
import com.ixrenex.labible.push.FBMsgService
import com.ixrenex.labible.push.initBindTokenCoroutine
import com.ixrenex.labible.module.read.model.ReaderManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

class BibleApplication : Application() {

    companion object {
        /** Kotlin callers write both BibleApplication.app and BibleApplication.getApp(). */
        @get:JvmName("app")
        lateinit var app: BibleApplication
            private set

        fun getApp(): BibleApplication = app

        /** Activities started and not yet stopped: above 0 while the app is in the foreground. */
        var startActivityCount = 0
            @JvmName("startActivityCount") get
            private set

        fun getStartActivityCount(): Int = startActivityCount

        private var currActivity: WeakReference<Activity>? = null

        fun currActivity(): Activity? = currActivity?.get()
    }

    private val appScope = MainScope()

    private var remoteConfigJob: Job? = null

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

        // The app token and environment are build settings (pom.xml adjust.app.token /
        // adjust.environment); the tree has no production token.
        Adjust.onCreate(AdjustConfig(this, BuildConfig.ADJUST_APP_TOKEN, BuildConfig.ADJUST_ENVIRONMENT))
        registerActivityLifecycleCallbacks(AdjustLifecycleCallbacks())

        ReaderManager.init(this)
        // Off the main thread: the reader's saveReadTime blocks the main thread on a DataStore edit, which would wait
        // forever behind an edit of this migration waiting for the main thread.
        appScope.launch(Dispatchers.IO) { firstInstallMigration() }
        remoteConfigJob = appScope.launch { remoteConfigFetchLoop(this@BibleApplication) }

        // Notifications: the rotation on screen on/off and Home, the sticky notification and its refresh, the push token binding.
        NotificationFactory.registerBroadReceiver()
        // No bean: the service keeps its start notification and its refresh posts the real figures at once.
        StickNotificationService.updateNotification(null)
        appScope.launch(Dispatchers.IO) { initBindTokenCoroutine(); FBMsgService.init() }
    }

    /** Ends remoteConfigFetchLoop; RemoteConfigFetchListener calls it after the first successful fetch. */
    fun stopRemoteConfigFetch() {
        remoteConfigJob?.cancel()
    }
}
