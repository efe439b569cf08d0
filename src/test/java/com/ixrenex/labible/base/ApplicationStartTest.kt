package com.ixrenex.labible.base

import android.os.Looper
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ixrenex.labible.AppTestRunner
import com.ixrenex.labible.BibleApplication
import com.ixrenex.labible.util.commonStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The manifest's Application starts as on a device: Firebase is up and its own start-up work runs. */
@RunWith(AppTestRunner::class)
class ApplicationStartTest {

    @Test fun applicationStartsWithFirebaseAndRecordsTheInstall() {
        val app = RuntimeEnvironment.getApplication()
        assertSame(app, BibleApplication.app)

        // FirebaseInitProvider read the google_* strings before Application.onCreate
        assertEquals("1:123456789012:android:0123456789abcdef", FirebaseApp.getInstance().options.applicationId)
        assertNotNull(FirebaseCrashlytics.getInstance())
        // offline nothing is fetched, so the callers' defaults stand
        assertEquals(6000L, CloudConfigure.getLong("os_dispatch_progress_time", 6000L))
        assertEquals(true, CloudConfigure.getBoolean("os_splash_enabled", true))
        DataReporter.report("splash_show")

        // onCreate launched firstInstallMigration off the main thread: a fresh install records version 5
        var version = 0
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            version = runBlocking { commonStore.getInt("appLastUpgradeVer", 0) }
            if (version == 5) break
            Thread.sleep(10)
        }
        assertEquals(5, version)
        assertEquals(5, runBlocking { commonStore.getInt("appFirstInstallVer", 0) })
    }
}
