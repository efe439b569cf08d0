/*
 * Calls AdManager's load, readiness, logging and show methods for interstitial and reward-video
 * positions on a bare Activity. Each Recorder appends its callbacks to the shared events list, so
 * the tests can check their order. After a show, the main looper is idled so that callbacks posted
 * there arrive before the asserts.
 */
package com.ixrenex.labible.ad

import android.app.Activity
import android.content.pm.ServiceInfo
import android.os.Bundle
import android.os.Looper
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.ixrenex.labible.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The ad positions go through AdManager over the stand-in SDK as the screens call it. */
@RunWith(AppTestRunner::class)
class AdManagerTest {
    /** Analytics and Remote Config, as the manifest's Firebase entries set them up, where the manifest lacks them. */
    @Before fun firebase() {
        val app = RuntimeEnvironment.getApplication()
        // Initializing the default FirebaseApp a second time throws, so setup stops if one already
        // exists.
        if (FirebaseApp.getApps(app).isNotEmpty()) return
        // Firebase finds component registrars in this service's metadata: each key is the
        // components prefix plus a registrar class, with ComponentRegistrar as the value.
        shadowOf(app.packageManager).addOrUpdateService(ServiceInfo().apply {
            name = "com.google.firebase.components.ComponentDiscoveryService"
            packageName = app.packageName
            metaData = Bundle().apply {
                for (r in listOf("remoteconfig.RemoteConfigRegistrar", "abt.component.AbtRegistrar", "installations.FirebaseInstallationsRegistrar"))
                    putString("com.google.firebase.components:com.google.firebase.$r", "com.google.firebase.components.ComponentRegistrar")
            }
        })
        FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("AIzaTest").setProjectId("labible").build())
    }

    private val activity by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }
    /**
     * JUnit makes a new instance for each test, so this list starts empty in every test.
     */
    private val events = mutableListOf<String>()

    /**
     * Each callback runs the base behaviour first, then records its name; yetNeedShow answers
     * needShow.
     */
    private inner class Recorder(private val needShow: Boolean = true) : AdShowListener() {
        override fun onShow() { super.onShow(); events += "show" }
        override fun onReward() { super.onReward(); events += "reward" }
        override fun onClose() { super.onClose(); events += "close" }
        override fun onShowFail() { super.onShowFail(); events += "fail" }
        override fun yetNeedShow() = needShow
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test fun interstitialIsLoadedReadyShownAndClosed() {
        AdManager.loadInterstitialAd(activity, "HBL_Verse_inter")
        assertTrue(AdManager.isInterstitialAdReady("HBL_Verse_inter"))
        AdManager.logInterAdPosShow("HBL_Verse_inter")
        AdManager.showInterstitialAd(activity, "HBL_Verse_inter", Recorder())
        idle()
        assertEquals(listOf("show", "close"), events)
        // Showing an interstitial uses it up, so the position is no longer ready.
        assertFalse(AdManager.isInterstitialAdReady("HBL_Verse_inter"))
    }

    @Test fun rewardVideoRewardReachesTheCallerBeforeTheClose() {
        AdManager.loadRewardVideoAd(activity, "HBL_Level_REW")
        AdManager.logRewardAdPosShow("HBL_Level_REW")
        AdManager.showRewardVideoAd(activity, "HBL_Level_REW", true, Recorder())
        idle()
        assertEquals(listOf("show", "reward", "close"), events)
    }

    @Test fun aRewardVideoLoadedAfterTheCallerGaveUpIsKeptForTheNextShow() {
        // With yetNeedShow false, no callbacks reach the caller, and the ad that loaded stays
        // queued: the position's list holds one.
        AdManager.showRewardVideoAd(activity, "HBL_Skip_REW", true, Recorder(needShow = false))
        idle()
        assertEquals(emptyList<String>(), events)
        assertEquals(1, AdManager.rewardVideoAdMap["HBL_Skip_REW"]?.size)

        AdManager.showRewardVideoAd(activity, "HBL_Skip_REW", true, Recorder())
        idle()
        assertEquals(listOf("show", "reward", "close"), events)
        // The second show takes the queued ad, leaving the list empty.
        assertEquals(0, AdManager.rewardVideoAdMap["HBL_Skip_REW"]?.size)
    }

    @Test fun anInterstitialAskedForBeforeItLoadedIsLoadedAndShown() {
        // No load call comes first: asking to show is enough to get show then close.
        AdManager.showInterstitialAd(activity, "HBL_nextchapter_Inter", Recorder())
        idle()
        assertEquals(listOf("show", "close"), events)
    }
}
