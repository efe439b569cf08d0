/*
 * Turns the ad SDK's rewarded-video callbacks for one shown ad into calls on the app's
 * AdShowListener and AdManager's logging. Each handled callback first writes a debug line from the
 * companion's message builders. It then posts work to AdManager.mainHandler, where a notify
 * function forwards to a handle function that calls the listener and the matching AdManager log.
 * The AdRecord passed in is shared state: play start and play failure both stamp its showTime
 * before logging the show. Because the work is posted, listener calls run after the SDK callback
 * has returned, in the order the callbacks posted them.
 */
package com.ixrenex.labible.ad

import android.os.SystemClock
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoListener
import com.ixrenex.labible.util.logDebug

/**
 * One instance is tied to a single unit and placement pair and one AdRecord, and every callback
 * reuses these four values.
 */
class RewardVideoListener(
    private val unitId: String,
    private val placementId: String,
    private val listener: AdShowListener,
    private val ad: AdRecord,
) : ATRewardVideoListener {
    override fun onRewardedVideoAdLoaded() {}

    override fun onRewardedVideoAdFailed(error: AdError?) {
    }

    override fun onRewardedVideoAdPlayStart(info: ATAdInfo?) {
        // The message and the tag are passed as lambdas rather than strings, so building the text
        // is left to logDebug.
        logDebug({ describePlayStart(unitId, placementId, info) }, { playStartTag() })
        // Posting moves the listener call onto the handler's thread, and the SDK's info object is
        // captured as it was passed.
        AdManager.mainHandler.post { notifyPlayStart(listener, placementId, info, ad, unitId) }
    }

    override fun onRewardedVideoAdPlayEnd(info: ATAdInfo?) {
    }

    override fun onRewardedVideoAdPlayFailed(error: AdError?, info: ATAdInfo?) {
        // Unlike the other handled callbacks, failure writes no debug line here. The failed
        // attempt is still logged as a show, with the SDK's error.
        AdManager.mainHandler.post { notifyPlayFailed(listener, ad, unitId, placementId, info, error) }
    }

    override fun onRewardedVideoAdClosed(info: ATAdInfo?) {
        logDebug({ describeClosed(unitId, placementId, info) }, { closedTag() })
        AdManager.mainHandler.post { notifyClosed(listener, unitId, info, ad, placementId) }
    }

    override fun onRewardedVideoAdPlayClicked(info: ATAdInfo?) {
        logDebug({ describePlayClicked(unitId, placementId, info) }, { playClickedTag() })
        AdManager.mainHandler.post { notifyPlayClicked(listener, unitId, info, ad, placementId) }
    }

    override fun onReward(info: ATAdInfo?) {
        logDebug({ describeReward(unitId, placementId, info) }, { rewardTag() })
        AdManager.mainHandler.post { notifyReward(listener, unitId, info, ad, placementId) }
    }

    /**
     * The helpers take every value as a parameter and keep no state of their own.
     */
    companion object {
        private fun handlePlayStart(
            listener: AdShowListener,
            placementId: String,
            info: ATAdInfo?,
            ad: AdRecord,
            unitId: String,
        ) {
            // The listener hears about the show before the revenue and show logs run.
            listener.onShow()
            AdManager.logRewardAdRevenue(placementId, info)
            // showTime is set before the show log so the logger reads this attempt's time.
            // elapsedRealtime counts milliseconds since boot and is not moved by wall-clock
            // changes.
            ad.showTime = SystemClock.elapsedRealtime()
            // A null error marks a successful start; handlePlayFailed calls the same logger with
            // the SDK's error instead.
            AdManager.logRewardVideoAdShow(unitId, placementId, ad, info, null)
        }

        private fun buildPlayStartMessage(
            unitId: String,
            placementId: String,
            info: ATAdInfo?,
        ): String {
            // For example, unitId "u1", placementId "p1" and a null info give
            // "showRewardVideoAd1(u1, p1).onRewardedVideoAdPlayStart, ATAdInfo is null", because
            // StringBuilder appends null as "null". A non-null info contributes its toString.
            val builder = StringBuilder()
            builder
                .append("showRewardVideoAd1")
                .append("(")
                .append(unitId)
                .append(", ")
                .append(placementId)
                .append(").onRewardedVideoAdPlayStart")
                .append(", ")
                .append("ATAdInfo is ")
                .append(info)
            return builder.toString()
        }

        private fun playStartTag(): String = "ADManagerTag"

        private fun handleClosed(
            listener: AdShowListener,
            unitId: String,
            placementId: String,
            ad: AdRecord,
            info: ATAdInfo?,
        ) {
            listener.onClose()
            // onClose reaches the listener before the close is logged, matching the order used for
            // show, click and reward.
            AdManager.logRewardVideoAdClose(unitId, placementId, ad, info)
        }

        private fun buildClosedMessage(
            unitId: String,
            placementId: String,
            info: ATAdInfo?,
        ): String {
            // This uses the same layout as the play-start message, and only the callback name
            // differs.
            val builder = StringBuilder()
            builder
                .append("showRewardVideoAd1")
                .append("(")
                .append(unitId)
                .append(", ")
                .append(placementId)
                .append(").onRewardedVideoAdClosed")
                .append(", ")
                .append("ATAdInfo is ")
                .append(info)
            return builder.toString()
        }

        private fun closedTag(): String = "ADManagerTag"

        private fun handlePlayFailed(
            listener: AdShowListener,
            ad: AdRecord,
            unitId: String,
            placementId: String,
            info: ATAdInfo?,
            error: AdError?,
        ) {
            listener.onShowFail()
            // Failure also stamps showTime, so a later read of the record reflects the failed
            // attempt rather than an earlier show.
            ad.showTime = SystemClock.elapsedRealtime()
            AdManager.logRewardVideoAdShow(unitId, placementId, ad, info, error)
        }

        private fun handlePlayClicked(
            listener: AdShowListener,
            unitId: String,
            placementId: String,
            ad: AdRecord,
            info: ATAdInfo?,
        ) {
            listener.onClick()
            AdManager.logRewardVideoAdClick(unitId, placementId, ad, info)
        }

        private fun buildPlayClickedMessage(
            unitId: String,
            placementId: String,
            info: ATAdInfo?,
        ): String {
            val builder = StringBuilder()
            builder
                .append("showRewardVideoAd1")
                .append("(")
                .append(unitId)
                .append(", ")
                .append(placementId)
                .append(").onRewardedVideoAdPlayClicked")
                .append(", ")
                .append("ATAdInfo is ")
                .append(info)
            return builder.toString()
        }

        private fun playClickedTag(): String = "ADManagerTag"

        /**
         * Reward is reported apart from close. The order in which the listener sees onReward and
         * onClose follows the order in which the SDK fired those callbacks, since both go through
         * the same handler queue.
         */
        private fun handleReward(
            listener: AdShowListener,
            unitId: String,
            placementId: String,
            ad: AdRecord,
            info: ATAdInfo?,
        ) {
            listener.onReward()
            AdManager.logRewardVideoAdReward(unitId, placementId, ad, info)
        }

        private fun buildRewardMessage(
            unitId: String,
            placementId: String,
            info: ATAdInfo?,
        ): String {
            val builder = StringBuilder()
            builder
                .append("showRewardVideoAd1")
                .append("(")
                .append(unitId)
                .append(", ")
                .append(placementId)
                .append(").onReward")
                .append(", ")
                .append("ATAdInfo is ")
                .append(info)
            return builder.toString()
        }

        private fun rewardTag(): String = "ADManagerTag"

        private fun describeReward(unitId: String, placementId: String, info: ATAdInfo?): String =
            buildRewardMessage(unitId, placementId, info)

        /**
         * Each notify function only forwards to its handle function, reordering the arguments to
         * that function's parameter order.
         */
        private fun notifyReward(
            listener: AdShowListener,
            unitId: String,
            info: ATAdInfo?,
            ad: AdRecord,
            placementId: String,
        ) {
            handleReward(listener, unitId, placementId, ad, info)
        }

        private fun describePlayStart(unitId: String, placementId: String, info: ATAdInfo?): String =
            buildPlayStartMessage(unitId, placementId, info)

        private fun notifyPlayStart(
            listener: AdShowListener,
            placementId: String,
            info: ATAdInfo?,
            ad: AdRecord,
            unitId: String,
        ) {
            handlePlayStart(listener, placementId, info, ad, unitId)
        }

        private fun describeClosed(unitId: String, placementId: String, info: ATAdInfo?): String =
            buildClosedMessage(unitId, placementId, info)

        private fun notifyClosed(
            listener: AdShowListener,
            unitId: String,
            info: ATAdInfo?,
            ad: AdRecord,
            placementId: String,
        ) {
            handleClosed(listener, unitId, placementId, ad, info)
        }

        /**
         * This returns the click message unchanged. Like the other describe functions, it is only
         * invoked through the lambda given to logDebug.
         */
        private fun describePlayClicked(
            unitId: String,
            placementId: String,
            info: ATAdInfo?,
        ): String = buildPlayClickedMessage(unitId, placementId, info)

        private fun notifyPlayClicked(
            listener: AdShowListener,
            unitId: String,
            info: ATAdInfo?,
            ad: AdRecord,
            placementId: String,
        ) {
            handlePlayClicked(listener, unitId, placementId, ad, info)
        }

        /**
         * The failure path's notify function forwards the listener, the record, both ids, info and
         * the error unchanged.
         */
        private fun notifyPlayFailed(
            listener: AdShowListener,
            ad: AdRecord,
            unitId: String,
            placementId: String,
            info: ATAdInfo?,
            error: AdError?,
        ) {
            handlePlayFailed(listener, ad, unitId, placementId, info, error)
        }
    }
}
