/*
 * Forwards the display-side callbacks of an interstitial to an AdShowListener and to AdManager's
 * logging, ignoring load and video start/end events. Click, show, close and video error each log a
 * lazily built debug line. Each then posts its handling to AdManager.mainHandler, where the
 * listener is called before the matching AdManager log. Show stamps showTime on the shared
 * InterstitialAdWrapper ahead of its show log; video error reports a failed show and logs it with
 * the error, leaving showTime unchanged.
 */
package com.ixrenex.labible.ad

import android.os.SystemClock
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitialListener
import com.ixrenex.labible.util.logDebug

class InterstitialShowListener(
    private val unitId: String,
    private val placementId: String,
    private val listener: AdShowListener,
    private val ad: InterstitialAdWrapper
) : ATInterstitialListener {

    /**
     * Load results are not acted on here; only click, show, close and video error reach the
     * listener.
     */
    override fun onInterstitialAdLoaded() {
    }

    override fun onInterstitialAdLoadFail(adError: AdError?) {
    }

    override fun onInterstitialAdClicked(entity: ATAdInfo?) {
        logDebug({
            buildClickMessage(
                unitId,
                placementId,
                entity
            )
        }) { getClickLogTag() }
        // Posted so the listener and logging run on the main handler regardless of which thread
        // the SDK used for the callback.
        AdManager.mainHandler.post {
            notifyClick(listener, unitId, placementId, ad, entity)
        }
    }

    override fun onInterstitialAdShow(entity: ATAdInfo?) {
        logDebug({
            buildShowMessage(
                unitId,
                placementId,
                entity
            )
        }) { getShowLogTag() }
        AdManager.mainHandler.post {
            notifyShow(listener, placementId, entity, ad, unitId)
        }
    }

    override fun onInterstitialAdClose(entity: ATAdInfo?) {
        logDebug({
            buildCloseMessage(
                unitId,
                placementId,
                entity
            )
        }) { getCloseLogTag() }
        AdManager.mainHandler.post {
            notifyClose(listener, unitId, entity, ad, placementId)
        }
    }

    override fun onInterstitialAdVideoError(adError: AdError?) {
        logDebug({
            buildVideoErrorMessage(
                unitId,
                placementId,
                adError
            )
        }) { getVideoErrorLogTag() }
        AdManager.mainHandler.post {
            notifyVideoError(listener, unitId, placementId, ad, adError)
        }
    }

    override fun onInterstitialAdVideoStart(entity: ATAdInfo?) {
    }

    override fun onInterstitialAdVideoEnd(entity: ATAdInfo?) {
    }

    companion object {
        /**
         * All four tag getters here return the same tag, matching the one used for the load
         * listener's callbacks.
         */
        @JvmStatic
        private fun getClickLogTag(): String = "ADManagerTag"

        /**
         * With unit u1, placement p1 and no ad info this gives showInterstitialAd1(u1,
         * p1).onInterstitialAdClicked, ATAdInfo is null; there is no .load() segment.
         */
        @JvmStatic
        private fun buildClickMessage(unitId: String, placementId: String, entity: ATAdInfo?): String =
            "showInterstitialAd1($unitId, $placementId)"
                .plus(".onInterstitialAdClicked, ")
                .plus("ATAdInfo is ")
                .plus(entity)

        @JvmStatic
        private fun notifyClick(
            listener: AdShowListener,
            unitId: String,
            placementId: String,
            ad: InterstitialAdWrapper,
            entity: ATAdInfo?
        ) {
            listener.onClick()
            AdManager.logInterstitialAdClick(unitId, placementId, ad, entity)
        }

        @JvmStatic
        private fun getShowLogTag(): String = "ADManagerTag"

        @JvmStatic
        private fun buildShowMessage(unitId: String, placementId: String, entity: ATAdInfo?): String =
            "showInterstitialAd1($unitId, $placementId)"
                .plus(".onInterstitialAdShow, ")
                .plus("ATAdInfo is ")
                .plus(entity)

        @JvmStatic
        private fun notifyShow(
            listener: AdShowListener,
            placementId: String,
            entity: ATAdInfo?,
            ad: InterstitialAdWrapper,
            unitId: String
        ) {
            listener.onShow()
            // Revenue is logged from placement and ad info before the wrapper's showTime is set.
            AdManager.logInterstitialAdRevenue(placementId, entity)
            // Stamped before the show log so that call gets the wrapper with the display time
            // filled in.
            ad.showTime = SystemClock.elapsedRealtime()
            // A null error marks a successful show; the video error path passes the error and null
            // ad info instead.
            AdManager.logInterstitialAdShow(unitId, placementId, ad, entity, null)
        }

        @JvmStatic
        private fun getCloseLogTag(): String = "ADManagerTag"

        @JvmStatic
        private fun buildCloseMessage(unitId: String, placementId: String, entity: ATAdInfo?): String =
            "showInterstitialAd1($unitId, $placementId)"
                .plus(".onInterstitialAdClose, ")
                .plus("ATAdInfo is ")
                .plus(entity)

        @JvmStatic
        private fun notifyClose(
            listener: AdShowListener,
            unitId: String,
            entity: ATAdInfo?,
            ad: InterstitialAdWrapper,
            placementId: String
        ) {
            // Close only notifies and logs; the wrapper is passed on unchanged.
            listener.onClose()
            AdManager.logInterstitialAdClose(unitId, placementId, ad, entity)
        }

        @JvmStatic
        private fun getVideoErrorLogTag(): String = "ADManagerTag"

        @JvmStatic
        private fun buildVideoErrorMessage(unitId: String, placementId: String, adError: AdError?): String =
            "showInterstitialAd1($unitId, $placementId)"
                .plus(".onInterstitialAdVideoError, ")
                .plus("AdError is ")
                .plus(adError)

        @JvmStatic
        private fun notifyVideoError(
            listener: AdShowListener,
            unitId: String,
            placementId: String,
            ad: InterstitialAdWrapper,
            adError: AdError?
        ) {
            // A video error is reported to the listener as a show failure, then logged as a show
            // with no ad info and the SDK's error.
            listener.onShowFail()
            AdManager.logInterstitialAdShow(unitId, placementId, ad, null, adError)
        }
    }
}
