/*
 * Forwards an interstitial's SDK callbacks, from loading through display, to an AdShowListener and
 * to AdManager's logging. Each callback first logs a debug line whose text is built in a lambda.
 * It then posts the real work to AdManager.mainHandler, so listener calls, the loading dialog and
 * showing the ad all run on that handler's thread. A successful load stamps loadedEndTime on the
 * shared InterstitialAdWrapper and posts a show; a failed load stamps the time and the error
 * instead. Show and video error stamp showTime, and each stamp is written before the AdManager
 * call that receives the wrapper.
 */
package com.ixrenex.labible.ad

import android.app.Activity
import android.os.SystemClock
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitial
import com.anythink.interstitial.api.ATInterstitialListener
import com.ixrenex.labible.util.alive
import com.ixrenex.labible.util.logDebug
import com.ixrenex.labible.widget.LoadingDialog

class InterstitialLoadListener(
    private val newAdWrapper: InterstitialAdWrapper,
    private val unitId: String,
    private val placementId: String,
    private val listener: AdShowListener,
    private val activity: Activity,
    private val newAd: ATInterstitial,
    private val scenarioId: String?
) : ATInterstitialListener {
    override fun onInterstitialAdLoaded() {
        // Message and tag are passed as lambdas, so the string concatenation happens only if
        // logDebug invokes them.
        logDebug({ buildLoadedMessage(unitId, placementId) }) { getLoadedLogTag() }
        // Stamped before logging so the load record carries the end time; elapsedRealtime is
        // monotonic, so wall-clock changes do not shift it.
        newAdWrapper.loadedEndTime = SystemClock.elapsedRealtime()
        // A null error here marks the load as successful; the failure path passes the AdError
        // instead.
        AdManager.logInterstitialAdLoad(unitId, placementId, newAdWrapper, null)
        // The show is posted rather than run inline, so the dialog dismissal and the show happen
        // on the main handler whatever thread delivered the callback.
        AdManager.mainHandler.post { showLoadedAd(listener, activity, newAd, scenarioId, unitId) }
    }

    override fun onInterstitialAdLoadFail(adError: AdError?) {
        logDebug({ buildLoadFailMessage(unitId, placementId, adError) }) { getLoadFailLogTag() }
        AdManager.mainHandler.post { notifyLoadFail(activity, listener, newAdWrapper, adError, unitId, placementId) }
    }

    override fun onInterstitialAdClicked(entity: ATAdInfo?) {
        logDebug({ buildClickMessage(unitId, placementId, entity) }) { getClickLogTag() }
        AdManager.mainHandler.post { notifyClick(listener, unitId, placementId, newAdWrapper, entity) }
    }

    override fun onInterstitialAdShow(entity: ATAdInfo?) {
        logDebug({ buildShowMessage(unitId, placementId, entity) }) { getShowLogTag() }
        AdManager.mainHandler.post { notifyShow(listener, placementId, entity, newAdWrapper, unitId) }
    }

    override fun onInterstitialAdClose(entity: ATAdInfo?) {
        logDebug({ buildCloseMessage(unitId, placementId, entity) }) { getCloseLogTag() }
        AdManager.mainHandler.post { notifyClose(listener, unitId, newAdWrapper, entity, placementId) }
    }

    override fun onInterstitialAdVideoError(adError: AdError?) {
        logDebug({ buildLoadedVideoErrorMessage(unitId, placementId, adError) }) { getVideoErrorLogTag() }
        AdManager.mainHandler.post { notifyVideoError(listener, newAdWrapper, unitId, placementId, adError) }
    }

    override fun onInterstitialAdVideoStart(entity: ATAdInfo?) {
    }

    override fun onInterstitialAdVideoEnd(entity: ATAdInfo?) {
    }

    companion object {
        /**
         * Every tag getter in this object returns the same tag, so all callbacks of this listener
         * log under one tag.
         */
        @JvmStatic
        private fun getLoadedLogTag(): String = "ADManagerTag"

        /**
         * For unit u1 and placement p1 this yields showInterstitialAd1(u1,
         * p1).load().onInterstitialAdLoaded, ready to show; the .load() segment sets these lines
         * apart from the show-only listener's messages.
         */
        @JvmStatic
        private fun buildLoadedMessage(unitId: String, placementId: String): String =
            "showInterstitialAd1($unitId, $placementId)"
                .plus(".load().onInterstitialAdLoaded, ")
                .plus("ready to show")

        // Shows the ad only if it is still wanted and some activity is started; the scenario falls back to the unit id.
        @JvmStatic
        private fun showLoadedAd(
            listener: AdShowListener,
            activity: Activity,
            newAd: ATInterstitial,
            scenarioId: String?,
            unitId: String
        ) {
            // The dialog is dismissed before the checks, so it closes even when the caller no
            // longer needs the ad or no activity is started.
            LoadingDialog.dismiss()
            if (!listener.yetNeedShow()) return
            if (activity.alive() && AdManager.startedActivityCount > 0) {
                newAd.show(activity, scenarioId ?: unitId)
            }
        }

        @JvmStatic
        private fun getLoadFailLogTag(): String = "ADManagerTag"

        @JvmStatic
        private fun buildLoadFailMessage(unitId: String, placementId: String, adError: AdError?): String =
            "showInterstitialAd1($unitId, $placementId)"
                .plus(".load().onInterstitialAdLoadFail, ")
                .plus("AdError is ")
                .plus(adError)

        @JvmStatic
        private fun notifyLoadFail(
            activity: Activity,
            listener: AdShowListener,
            newAdWrapper: InterstitialAdWrapper,
            adError: AdError?,
            unitId: String,
            placementId: String
        ) {
            // Here dismissal is guarded by activity.alive(), whereas the load-success path
            // dismisses unconditionally.
            if (activity.alive()) LoadingDialog.dismiss()
            listener.onShowFail()
            // The end time and the error are both stored on the wrapper before logging, and the
            // error is also passed directly to the load log.
            newAdWrapper.loadedEndTime = SystemClock.elapsedRealtime()
            newAdWrapper.error = adError
            AdManager.logInterstitialAdLoad(unitId, placementId, newAdWrapper, adError)
        }

        @JvmStatic
        private fun getClickLogTag(): String = "ADManagerTag"

        @JvmStatic
        private fun buildClickMessage(unitId: String, placementId: String, entity: ATAdInfo?): String =
            "showInterstitialAd1($unitId, $placementId)"
                .plus(".load().onInterstitialAdClicked, ")
                .plus("ATAdInfo is ")
                .plus(entity)

        @JvmStatic
        private fun notifyClick(
            listener: AdShowListener,
            unitId: String,
            placementId: String,
            newAdWrapper: InterstitialAdWrapper,
            entity: ATAdInfo?
        ) {
            // The listener is notified first, then the click is logged with the wrapper and
            // whatever ATAdInfo the SDK supplied, which may be null.
            listener.onClick()
            AdManager.logInterstitialAdClick(unitId, placementId, newAdWrapper, entity)
        }

        @JvmStatic
        private fun getShowLogTag(): String = "ADManagerTag"

        @JvmStatic
        private fun buildShowMessage(unitId: String, placementId: String, entity: ATAdInfo?): String =
            "showInterstitialAd1($unitId, $placementId)"
                .plus(".load().onInterstitialAdShow, ")
                .plus("ATAdInfo is ")
                .plus(entity)

        @JvmStatic
        private fun notifyShow(
            listener: AdShowListener,
            placementId: String,
            entity: ATAdInfo?,
            newAdWrapper: InterstitialAdWrapper,
            unitId: String
        ) {
            listener.onShow()
            // Revenue is logged from the placement and ad info alone, before showTime is stamped
            // and the show itself is logged with a null error.
            AdManager.logInterstitialAdRevenue(placementId, entity)
            newAdWrapper.showTime = SystemClock.elapsedRealtime()
            AdManager.logInterstitialAdShow(unitId, placementId, newAdWrapper, entity, null)
        }

        @JvmStatic
        private fun getCloseLogTag(): String = "ADManagerTag"

        @JvmStatic
        private fun buildCloseMessage(unitId: String, placementId: String, entity: ATAdInfo?): String =
            "showInterstitialAd1($unitId, $placementId)"
                .plus(".load().onInterstitialAdClose, ")
                .plus("ATAdInfo is ")
                .plus(entity)

        @JvmStatic
        private fun notifyClose(
            listener: AdShowListener,
            unitId: String,
            newAdWrapper: InterstitialAdWrapper,
            entity: ATAdInfo?,
            placementId: String
        ) {
            // Close only notifies and logs; no timestamp on the wrapper changes.
            listener.onClose()
            AdManager.logInterstitialAdClose(unitId, placementId, newAdWrapper, entity)
        }

        @JvmStatic
        private fun getVideoErrorLogTag(): String = "ADManagerTag"

        @JvmStatic
        private fun buildLoadedVideoErrorMessage(unitId: String, placementId: String, adError: AdError?): String =
            "showInterstitialAd1($unitId, $placementId)"
                .plus(".load().onInterstitialAdVideoError, ")
                .plus("AdError is ")
                .plus(adError)

        @JvmStatic
        private fun notifyVideoError(
            listener: AdShowListener,
            newAdWrapper: InterstitialAdWrapper,
            unitId: String,
            placementId: String,
            adError: AdError?
        ) {
            // A video error counts as a failed show: the listener gets onShowFail, showTime is
            // stamped, and the show log receives no ad info but does receive the error.
            listener.onShowFail()
            newAdWrapper.showTime = SystemClock.elapsedRealtime()
            AdManager.logInterstitialAdShow(unitId, placementId, newAdWrapper, null, adError)
        }
    }
}
