/*
 * Keeps maps of ads that have been requested or loaded, and gives each loaded ad to at most one
 * show. A show takes the ad out of its map and swaps the load listener for a show listener.
 * Interstitial and native maps hold one entry per placement from the request on. Reward videos
 * join their placement's list only once loaded. Load, show and close logs measure durations from
 * the elapsedRealtime stamps the wrappers carry. Revenue reports run in coroutines on the main
 * thread, and interstitial revenue also goes to AdRevenueTracker.
 */
package com.ixrenex.labible.ad

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitial
import com.anythink.interstitial.api.ATInterstitialListener
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeNetworkListener
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.anythink.rewardvideo.api.ATRewardVideoListener
import com.google.gson.Gson
import com.ixrenex.labible.BibleApplication
import com.ixrenex.labible.base.CloudConfigure
import com.ixrenex.labible.base.DataReporter
import com.ixrenex.labible.util.logDebug
import com.ixrenex.labible.widget.LoadingDialog
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Loads, keeps and shows the interstitial, reward video and native ads of each ad position (HBL_...). The SDK's
 * placement for a position is getPlacementId(id); loaded ads are kept per placement until shown. A show with no
 * loaded ad loads one and shows it as soon as it is there (InterstitialLoadListener, RewardVideoAdListener).
 */
object AdManager {

    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread, whichever
     * thread posts it.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Read from BibleApplication on every access, so it is never an old copy of the count.
     */
    val startedActivityCount: Int
        get() = BibleApplication.startActivityCount

    /** Loaded reward videos not yet shown, per placement. */
    val rewardVideoAdMap = mutableMapOf<String, ArrayList<AdRecord>>()

    /**
     * One wrapper per placement from the moment a background load starts, whether it is ready or
     * not. A show removes it, and a failed load removes it only if it is still the mapped wrapper.
     */
    private val interstitialAdMap = mutableMapOf<String, InterstitialAdWrapper>()

    /**
     * One wrapper per placement from the request until the load fails or getNativeAd hands it out.
     * While an entry exists, loadNativeAd makes no new request.
     */
    private val nativeAdMap = mutableMapOf<String, NativeAdWrapper>()

    /** One native ad with its load and show times (elapsedRealtime) and its load error, for the logs. */
    class NativeAdWrapper(val ad: ATNative) {
        // Taken when the wrapper is built, which loadNativeAd does just before makeAdRequest, so
        // it marks the start of the load.
        val loadStartTime = SystemClock.elapsedRealtime()
        // Zero until onNativeAdLoaded stamps it; the show log subtracts it from showTime.
        var loadedEndTime = 0L
        // Set by logNativeAdShow; logNativeAdClose measures the time on screen from it.
        var showTime = 0L
        // Set in the fail callback on the wrapper that was just removed from the map, so only
        // holders of that wrapper see it.
        var error: AdError? = null
    }

    /** One Adjust/Firebase revenue event rule; each list reads only the fields it needs. */
    class RevenueEventCfg(
        val token: String = "",
        val hour: Int = 0,
        val ecpm: Double = 0.0,
        val times: Int = 1,
        val includeRewardAd: Boolean = false,
        val revenue: Double = 0.0
    )

    /** A list of revenue event rules, kept in Remote Config under key as a JSON array; empty by default. */
    class RevenueEventCfgWrapper(private val key: String) {
        /**
         * A missing key reads as "[]" and gives an empty list, and a null from Gson also becomes
         * an empty list. Each element takes any missing fields from the constructor defaults:
         * every parameter has a default, so Kotlin gives the class a no-argument constructor for
         * Gson to use. For example, [{"token":"abc","times":3}] gives one rule with times 3, hour
         * 0 and includeRewardAd false. Remote Config is read again on every call.
         */
        fun parseFromCloudConfig(): List<RevenueEventCfg> =
            Gson().fromJson(CloudConfigure.getString(key, "[]"), Array<RevenueEventCfg>::class.java)?.toList().orEmpty()
    }

    /**
     * Each wrapper holds only its Remote Config key, so callers get the currently active rules by
     * calling parseFromCloudConfig when they need them.
     */
    val aeoEcpmTimesCfgWrapper = RevenueEventCfgWrapper("aeo_ecpm_times_cfg")
    val aeoInterTimesCfgWrapper = RevenueEventCfgWrapper("aeo_inter_times_cfg")
    val taichiRevenueCfgWrapper = RevenueEventCfgWrapper("taichi_revenue_cfg")
    val taichiRevenueFbCfgWrapper = RevenueEventCfgWrapper("taichi_revenue_fb_cfg")

    /** The SDK placement of an ad position: the stand-in SDK takes the position names as they are. */
    fun getPlacementId(id: String): String = id

    // --- interstitial ---

    fun loadInterstitialAd(context: Context, id: String, extra: Any? = null) {
        val placementId = getPlacementId(id)
        // Only a ready ad stops a new load. A load still in flight is replaced by the wrapper
        // below, and that load's later failure cannot remove the newer entry, because of the
        // two-argument remove.
        if (isInterstitialAdReady(id)) return
        // The application context keeps the stored ad from holding on to an activity.
        val ad = ATInterstitial(context.applicationContext, placementId)
        val wrapper = InterstitialAdWrapper(ad)
        // Stored before load() so the map already holds the wrapper when the SDK answers.
        interstitialAdMap[placementId] = wrapper
        ad.setAdListener(object : ATInterstitialListener {
            // The wrapper stays in the map, where showInterstitialAd later finds it ready.
            override fun onInterstitialAdLoaded() {
                wrapper.loadedEndTime = SystemClock.elapsedRealtime()
                logInterstitialAdLoad(id, placementId, wrapper, null)
            }

            override fun onInterstitialAdLoadFail(adError: AdError?) {
                wrapper.loadedEndTime = SystemClock.elapsedRealtime()
                wrapper.error = adError
                // Removes the entry only if the map still holds this same wrapper, not one made by
                // a later load for the same placement.
                interstitialAdMap.remove(placementId, wrapper)
                logInterstitialAdLoad(id, placementId, wrapper, adError)
            }

            // No show handling here: showInterstitialAd swaps in InterstitialShowListener before
            // it shows the ad.
            override fun onInterstitialAdClicked(entity: ATAdInfo?) {}
            override fun onInterstitialAdShow(entity: ATAdInfo?) {}
            override fun onInterstitialAdClose(entity: ATAdInfo?) {}
            override fun onInterstitialAdVideoStart(entity: ATAdInfo?) {}
            override fun onInterstitialAdVideoEnd(entity: ATAdInfo?) {}
            override fun onInterstitialAdVideoError(adError: AdError?) {}
        })
        ad.load()
    }

    /**
     * False when nothing is mapped, when the load is still running, or when it failed.
     */
    fun isInterstitialAdReady(id: String): Boolean = interstitialAdMap[getPlacementId(id)]?.ad?.isAdReady == true

    fun showInterstitialAd(activity: Activity, id: String, listener: AdShowListener) {
        val placementId = getPlacementId(id)
        val wrapper = interstitialAdMap[placementId]
        // Taking the ad out of the map before the show means each loaded ad is shown at most once,
        // and the next loadInterstitialAd starts afresh.
        if (wrapper != null && wrapper.ad.isAdReady) {
            interstitialAdMap.remove(placementId)
            // Replaces the load listener, so show, click and close events reach the caller's
            // listener through InterstitialShowListener.
            wrapper.ad.setAdListener(InterstitialShowListener(id, placementId, listener, wrapper))
            wrapper.ad.show(activity, id)
        } else {
            // This ad is built on the activity and never enters interstitialAdMap;
            // InterstitialLoadListener holds it, together with the caller's listener, until it
            // loads.
            LoadingDialog.showLoading(activity)
            val ad = ATInterstitial(activity, placementId)
            val newWrapper = InterstitialAdWrapper(ad)
            ad.setAdListener(InterstitialLoadListener(newWrapper, id, placementId, listener, activity, ad, null))
            ad.load()
        }
    }

    // --- reward video ---

    fun loadRewardVideoAd(context: Context, id: String, extra: Any? = null) {
        val placementId = getPlacementId(id)
        // Loads are not tracked while in flight, so each call made before one finishes starts
        // another request. A placement's list can therefore collect several ready ads.
        if (rewardVideoAdMap[placementId]?.any { it.ad.isAdReady } == true) return
        val ad = ATRewardVideoAd(context.applicationContext, placementId)
        val record = AdRecord(ad)
        ad.setAdListener(object : ATRewardVideoListener {
            override fun onRewardedVideoAdLoaded() {
                record.loadedEndTime = SystemClock.elapsedRealtime()
                // Detaches this listener once the ad has loaded, so later callbacks of the parked
                // ad do not reach it. showRewardVideoAd sets RewardVideoListener before the show.
                ad.setAdListener(null)
                // Added only now, so a placement's list holds only ads that did load.
                rewardVideoAdMap.getOrPut(placementId) { ArrayList() }.add(record)
                logRewardVideoAdLoad(id, placementId, record, null)
            }

            // A failed record is never put in the map, so nothing needs cleaning up and the next
            // call loads again.
            override fun onRewardedVideoAdFailed(error: AdError?) {
                record.loadedEndTime = SystemClock.elapsedRealtime()
                record.error = error
                logRewardVideoAdLoad(id, placementId, record, error)
            }

            override fun onRewardedVideoAdPlayStart(info: ATAdInfo?) {}
            override fun onRewardedVideoAdPlayEnd(info: ATAdInfo?) {}
            override fun onRewardedVideoAdPlayFailed(error: AdError?, info: ATAdInfo?) {}
            override fun onRewardedVideoAdClosed(info: ATAdInfo?) {}
            override fun onRewardedVideoAdPlayClicked(info: ATAdInfo?) {}
            override fun onReward(info: ATAdInfo?) {}
        })
        ad.load()
    }

    /** Shows a loaded reward video of the position, or loads one (with a loading dialog if showLoading) and shows it. */
    fun showRewardVideoAd(activity: Activity, id: String, showLoading: Boolean, listener: AdShowListener) {
        val placementId = getPlacementId(id)
        val parked = rewardVideoAdMap[placementId]
        // The first ready record is used; records that are no longer ready stay in the list.
        val record = parked?.firstOrNull { it.ad.isAdReady }
        if (record != null) {
            // Removed before the show so the same record is never shown twice.
            parked.remove(record)
            record.ad.setAdListener(RewardVideoListener(id, placementId, listener, record))
            record.ad.show(activity, id)
        } else {
            // With showLoading false, the load runs with no dialog.
            if (showLoading) LoadingDialog.showLoading(activity)
            val ad = ATRewardVideoAd(activity, placementId)
            val newRecord = AdRecord(ad)
            ad.setAdListener(RewardVideoAdListener(newRecord, id, placementId, listener, activity, ad, null))
            ad.load()
        }
    }

    // --- native ---

    fun loadNativeAd(context: Context, id: String) {
        val placementId = getPlacementId(id)
        // Any entry, loading or loaded, blocks a second request for the placement.
        if (nativeAdMap[placementId] != null) return
        val ad = ATNative(context.applicationContext, placementId, object : ATNativeNetworkListener {
            override fun onNativeAdLoaded() {
                // Returns if the entry has been handed out or removed since the request.
                val wrapper = nativeAdMap[placementId] ?: return
                wrapper.loadedEndTime = SystemClock.elapsedRealtime()
                logDebug({ "loadNativeAd($id, $placementId) in ${wrapper.loadedEndTime - wrapper.loadStartTime} ms" }, { LOG_TAG })
            }

            override fun onNativeAdLoadFail(adError: AdError?) {
                // remove returns the wrapper, so the error lands on the object just dropped from
                // the map. A null result means no entry was there, and nothing is set.
                nativeAdMap.remove(placementId)?.error = adError
                logDebug({ "loadNativeAd($id, $placementId), error=$adError" }, { LOG_TAG })
            }
        })
        // Stored before makeAdRequest so the load callbacks find the entry.
        nativeAdMap[placementId] = NativeAdWrapper(ad)
        ad.makeAdRequest()
    }

    /** The loaded native ad of the position, handed out once; null when none is loaded. */
    fun getNativeAd(id: String): NativeAdWrapper? {
        val placementId = getPlacementId(id)
        // An entry whose nativeAd is still null is loading; it stays in the map and the caller
        // gets null.
        val wrapper = nativeAdMap[placementId]?.takeIf { it.ad.nativeAd != null } ?: return null
        // Handed out once: the next call finds nothing, and loadNativeAd may request again.
        nativeAdMap.remove(placementId)
        return wrapper
    }

    // --- position and event logs ---

    fun logInterAdPosShow(id: String, pos: String = id) = logPosShow(pos, "inter", isInterstitialAdReady(id))

    /**
     * Ready uses the same test as showRewardVideoAd, so it tells whether a show at this moment
     * would use a parked ad.
     */
    fun logRewardAdPosShow(id: String) =
        logPosShow(id, "reward", rewardVideoAdMap[getPlacementId(id)]?.any { it.ad.isAdReady } == true)

    /**
     * Ready is true exactly when getNativeAd would hand out an ad.
     */
    fun logNativeAdPosShow(id: String) = logPosShow(id, "native", nativeAdMap[getPlacementId(id)]?.ad?.nativeAd != null)

    /**
     * Reports an ad_pos_show event with the position, the format name and whether an ad was ready
     * at that moment.
     */
    private fun logPosShow(pos: String, format: String, ready: Boolean) {
        DataReporter.report("ad_pos_show", Bundle().apply {
            putString("pos", pos)
            putString("format", format)
            putBoolean("ready", ready)
        })
    }

    /**
     * The duration is loadedEndTime minus loadStartTime; a load started at 10000 ms and ended at
     * 10850 ms logs 850 ms.
     */
    fun logInterstitialAdLoad(unitId: String, placementId: String, ad: InterstitialAdWrapper, error: AdError?) =
        logLoad("inter", unitId, placementId, ad.loadedEndTime - ad.loadStartTime, error)

    fun logRewardVideoAdLoad(unitId: String, placementId: String, ad: AdRecord, error: AdError?) =
        logLoad("reward", unitId, placementId, ad.loadedEndTime - ad.loadStartTime, error)

    private fun logLoad(format: String, unitId: String, placementId: String, duration: Long, error: AdError?) {
        logDebug({ "$format load($unitId, $placementId) in $duration ms, error=$error" }, { LOG_TAG })
    }

    /**
     * The gap between the end of the load and showTime, so an ad parked for a while shows a large
     * value.
     */
    fun logInterstitialAdShow(unitId: String, placementId: String, ad: InterstitialAdWrapper, info: ATAdInfo?, error: AdError?) =
        logEvent("inter show", unitId, placementId, info, "${ad.showTime - ad.loadedEndTime} ms after load, error=$error")

    fun logInterstitialAdClick(unitId: String, placementId: String, ad: InterstitialAdWrapper, info: ATAdInfo?) =
        logEvent("inter click", unitId, placementId, info, "")

    /**
     * Time on screen is now minus showTime; an ad shown at 20000 ms and closed at 26500 ms gives
     * 6500 ms.
     */
    fun logInterstitialAdClose(unitId: String, placementId: String, ad: InterstitialAdWrapper, info: ATAdInfo?) =
        logEvent("inter close", unitId, placementId, info, "${SystemClock.elapsedRealtime() - ad.showTime} ms shown")

    fun logRewardVideoAdShow(unitId: String, placementId: String, ad: AdRecord, info: ATAdInfo?, error: AdError?) =
        logEvent("reward show", unitId, placementId, info, "${ad.showTime - ad.loadedEndTime} ms after load, error=$error")

    fun logRewardVideoAdClick(unitId: String, placementId: String, ad: AdRecord, info: ATAdInfo?) =
        logEvent("reward click", unitId, placementId, info, "")

    fun logRewardVideoAdClose(unitId: String, placementId: String, ad: AdRecord, info: ATAdInfo?) =
        logEvent("reward close", unitId, placementId, info, "${SystemClock.elapsedRealtime() - ad.showTime} ms shown")

    fun logRewardVideoAdReward(unitId: String, placementId: String, ad: AdRecord, info: ATAdInfo?) =
        logEvent("reward reward", unitId, placementId, info, "")

    /**
     * Native shows stamp showTime here, so the close log counts from this call.
     */
    fun logNativeAdShow(pos: String, placementId: String, ad: NativeAdWrapper, info: ATAdInfo, error: AdError?) {
        ad.showTime = SystemClock.elapsedRealtime()
        logEvent("native show", pos, placementId, info, "${ad.showTime - ad.loadedEndTime} ms after load, error=$error")
    }

    fun logNativeAdClick(pos: String, placementId: String, ad: NativeAdWrapper, info: ATAdInfo) =
        logEvent("native click", pos, placementId, info, "")

    fun logNativeAdClose(pos: String, placementId: String, ad: NativeAdWrapper, info: ATAdInfo?) =
        logEvent("native close", pos, placementId, info, "${SystemClock.elapsedRealtime() - ad.showTime} ms shown")

    /**
     * Every event line has this format: event name, position, placement, the detail text and the
     * SDK's ad info.
     */
    private fun logEvent(event: String, unitId: String, placementId: String, info: ATAdInfo?, detail: String) {
        logDebug({ "$event($unitId, $placementId) $detail, ATAdInfo is $info" }, { LOG_TAG })
    }

    // --- revenue ---

    fun logInterstitialAdRevenue(placementId: String, info: ATAdInfo?) {
        // With no ad info there is nothing to report, and no event is sent.
        info ?: return
        reportRevenue(AdType.Inter, info)
        // Only interstitial revenue also goes to AdRevenueTracker, keyed by placement, in its own
        // coroutine on the main thread.
        MainScope().launch { AdRevenueTracker(info.publisherRevenue, placementId, info.currency).track() }
    }

    fun logRewardAdRevenue(placementId: String, info: ATAdInfo?) {
        info ?: return
        reportRevenue(AdType.Reward, info)
    }

    /**
     * Native info is non-null by type, so there is no null check here.
     */
    fun logNativeAdRevenue(info: ATAdInfo) = reportRevenue(AdType.Native, info)

    private fun reportRevenue(type: AdType, info: ATAdInfo) {
        // Each report runs in a new MainScope on the main thread. Nothing keeps the scope, so the
        // coroutine is not cancelled along with any screen.
        MainScope().launch {
            AdRevenueReporter(info.publisherRevenue, info.currency, type, info.networkName, info).report()
        }
    }

    /**
     * Tag for every debug line of this object.
     */
    private const val LOG_TAG = "ADManagerTag"
}
