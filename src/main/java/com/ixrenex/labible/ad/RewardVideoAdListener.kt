/*
 * Turns the rewarded-video SDK's callbacks for one load request into calls on an AdShowListener
 * and into AdManager logging. Each callback may log a debug line first, then posts its real work
 * to AdManager.mainHandler, so listener calls and AdManager state changes run on that handler's
 * thread and in the order the callbacks arrived. The shared AdRecord gets load and show timestamps
 * that go into the AdManager log calls. When loading finishes, the ad is shown right away if it
 * still can be; otherwise its record is parked in AdManager.rewardVideoAdMap under the placement
 * id for a later show.
 */
package com.ixrenex.labible.ad

import android.app.Activity
import android.os.SystemClock
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.anythink.rewardvideo.api.ATRewardVideoListener
import com.ixrenex.labible.util.alive
import com.ixrenex.labible.util.logDebug
import com.ixrenex.labible.widget.LoadingDialog

/**
 * One instance serves one load of newAd; the record, ids, caller listener and activity it holds
 * are passed on to every companion action.
 */
internal class RewardVideoAdListener(
    private val newAdWrapper: AdRecord,
    private val unitId: String,
    private val placementId: String,
    private val listener: AdShowListener,
    private val activity: Activity,
    private val newAd: ATRewardVideoAd,
    private val scenarioId: String?
) : ATRewardVideoListener {
    /**
     * No log line here; loadedAction writes its own once it knows whether the ad can be shown.
     */
    override fun onRewardedVideoAdLoaded() {
        AdManager.mainHandler.post { loadedAction(newAdWrapper, unitId, placementId, listener, activity, newAd, scenarioId) }
    }

    override fun onRewardedVideoAdFailed(error: AdError?) {
        logDebug({ failedLogMessageText(unitId, placementId, error) }, { failedTagText() })
        AdManager.mainHandler.post { failedAction(activity, listener, newAdWrapper, error, unitId, placementId) }
    }

    override fun onRewardedVideoAdPlayStart(info: ATAdInfo?) {
        logDebug({ playStartLogMessageText(unitId, placementId, info) }, { playStartTagText() })
        AdManager.mainHandler.post { playStartAction(listener, placementId, info, newAdWrapper, unitId) }
    }

    /**
     * The end of playback triggers no listener call or log; closing and rewarding have their own
     * callbacks.
     */
    override fun onRewardedVideoAdPlayEnd(info: ATAdInfo?) {}

    override fun onRewardedVideoAdPlayFailed(error: AdError?, info: ATAdInfo?) {
        logDebug({ playFailedLogMessageText(unitId, placementId, error) }, { playFailedTagText() })
        AdManager.mainHandler.post { playFailedAction(listener, newAdWrapper, unitId, placementId, info, error) }
    }

    override fun onRewardedVideoAdClosed(info: ATAdInfo?) {
        logDebug({ closeLogMessageText(unitId, placementId, info) }, { closeTagText() })
        AdManager.mainHandler.post { closeAction(listener, unitId, placementId, newAdWrapper, info) }
    }

    override fun onRewardedVideoAdPlayClicked(info: ATAdInfo?) {
        logDebug({ playClickLogMessageText(unitId, placementId, info) }, { playClickTagText() })
        AdManager.mainHandler.post { playClickAction(listener, unitId, placementId, newAdWrapper, info) }
    }

    /**
     * The reward reaches the listener through rewardAction, on its own and separate from the close
     * callback.
     */
    override fun onReward(info: ATAdInfo?) {
        logDebug({ rewardLogMessageText(unitId, placementId, info) }, { rewardTagText() })
        val unitId = unitId
        val placementId = placementId
        AdManager.mainHandler.post { rewardAction(listener, unitId, placementId, newAdWrapper, info) }
    }

    companion object {
        /**
         * Stamps loadedEndTime and logs the load with a null error before deciding anything, so
         * the load is recorded whether or not the ad is shown. All three conditions must hold to
         * show: with yetNeedShow=true, a live activity and startedActivityCount=0, the ad is
         * parked instead. The show uses scenarioId, or unitId when scenarioId is null.
         */
        private fun loadedAction(record: AdRecord, unitId: String, placementId: String, listener: AdShowListener, activity: Activity, newAd: ATRewardVideoAd, scenarioId: String?) {
            LoadingDialog.dismiss()
            record.loadedEndTime = SystemClock.elapsedRealtime()
            AdManager.logRewardVideoAdLoad(unitId, placementId, record, null)
            val yetNeedShow = listener.yetNeedShow()
            val activityAlive = alive(activity)
            logDebug({ loadedDebugMessage(unitId, placementId, yetNeedShow, activityAlive) }, { readyLogTagText() })
            if (yetNeedShow && activityAlive && AdManager.startedActivityCount > 0) {
                newAd.show(activity, scenarioId ?: unitId)
            } else {
                // Keep the loaded ad in the cache for a later show
                logDebug({ cacheLogMessageText(unitId, placementId) }, { loadedLogTagText() })
                // Gets or creates the list for this placement; several loaded records can pile up
                // under one placementId.
                var parkedAds = AdManager.rewardVideoAdMap[placementId]
                if (parkedAds == null) {
                    parkedAds = ArrayList()
                    AdManager.rewardVideoAdMap[placementId] = parkedAds
                }
                // Detached before parking, so this instance, which is bound to the caller's
                // listener and activity, is no longer the ad's listener. The list stores the
                // AdRecord, not newAd itself.
                newAd.setAdListener(null)
                parkedAds.add(record)
            }
        }

        /**
         * Passed to logDebug as a lambda, so the string is built only if logDebug calls it; it
         * reads startedActivityCount when it runs, not when the check was made.
         */
        private fun loadedDebugMessage(unitId: String, placementId: String, yetNeedShow: Boolean, isAlive: Boolean): String {
            return "showRewardVideoAd1(" + unitId + ", " + placementId +
                ").load().onRewardedVideoAdLoaded, ready to show, yetNeedShow=" + yetNeedShow +
                ", alive=" + isAlive + ", startedActivityCount=" + AdManager.startedActivityCount
        }

        private fun cacheLogMessageText(unitId: String, placementId: String): String {
            return "showRewardVideoAd1(" + unitId + ", " + placementId +
                ").load().onRewardedVideoAdLoaded, can not show, add to cache list"
        }

        /**
         * Every tag helper returns the same tag, so all of this class's debug output can be
         * filtered together.
         */
        private fun failedTagText(): String {
            return "ADManagerTag"
        }

        private fun loadedLogTagText(): String {
            return "ADManagerTag"
        }

        private fun failedLogMessageText(unitId: String, placementId: String, error: AdError?): String {
            return "showRewardVideoAd1(" + unitId + ", " + placementId +
                ").load().onRewardedVideoAdFailed, AdError is " + error
        }

        /**
         * The dialog is dismissed only while the activity is alive. The listener learns of the
         * failure before the record gets its end time and error, and the error is logged as a load
         * result, not a show result.
         */
        private fun failedAction(activity: Activity, listener: AdShowListener, record: AdRecord, error: AdError?, unitId: String, placementId: String) {
            if (alive(activity)) {
                LoadingDialog.dismiss()
            }
            listener.onShowFail()
            record.loadedEndTime = SystemClock.elapsedRealtime()
            record.error = error
            AdManager.logRewardVideoAdLoad(unitId, placementId, record, error)
        }

        private fun playFailedLogMessageText(unitId: String, placementId: String, error: AdError?): String {
            return "showRewardVideoAd1(" + unitId + ", " + placementId +
                ").load().onRewardedVideoAdPlayFailed, AdError is " + error
        }

        private fun playFailedTagText(): String {
            return "ADManagerTag"
        }

        /**
         * A failed playback still sets showTime and is logged through the show path, with the
         * error passed along, unlike playStartAction, which passes null.
         */
        private fun playFailedAction(listener: AdShowListener, record: AdRecord, unitId: String, placementId: String, info: ATAdInfo?, error: AdError?) {
            listener.onShowFail()
            record.showTime = SystemClock.elapsedRealtime()
            AdManager.logRewardVideoAdShow(unitId, placementId, record, info, error)
        }

        private fun playStartLogMessageText(unitId: String, placementId: String, info: ATAdInfo?): String {
            return "showRewardVideoAd1(" + unitId + ", " + placementId +
                ").load().onRewardedVideoAdPlayStart, ATAdInfo is " + info
        }

        private fun playStartTagText(): String {
            return "ADManagerTag"
        }

        /**
         * The listener hears of the show first; revenue is logged from the SDK info before
         * showTime is set and the show is logged with no error.
         */
        private fun playStartAction(listener: AdShowListener, placementId: String, info: ATAdInfo?, record: AdRecord, unitId: String) {
            listener.onShow()
            AdManager.logRewardAdRevenue(placementId, info)
            record.showTime = SystemClock.elapsedRealtime()
            AdManager.logRewardVideoAdShow(unitId, placementId, record, info, null)
        }

        private fun playClickLogMessageText(unitId: String, placementId: String, info: ATAdInfo?): String {
            return "showRewardVideoAd1(" + unitId + ", " + placementId +
                ").load().onRewardedVideoAdPlayClicked, ATAdInfo is " + info
        }

        private fun playClickTagText(): String {
            return "ADManagerTag"
        }

        /**
         * A click only notifies the listener and logs; the record's timestamps stay unchanged.
         */
        private fun playClickAction(listener: AdShowListener, unitId: String, placementId: String, record: AdRecord, info: ATAdInfo?) {
            listener.onClick()
            AdManager.logRewardVideoAdClick(unitId, placementId, record, info)
        }

        private fun closeLogMessageText(unitId: String, placementId: String, info: ATAdInfo?): String {
            return "showRewardVideoAd1(" + unitId + ", " + placementId +
                ").load().onRewardedVideoAdClosed, ATAdInfo is " + info
        }

        private fun closeTagText(): String {
            return "ADManagerTag"
        }

        /**
         * The close is forwarded and logged; the record is not removed from any cache here.
         */
        private fun closeAction(listener: AdShowListener, unitId: String, placementId: String, record: AdRecord, info: ATAdInfo?) {
            listener.onClose()
            AdManager.logRewardVideoAdClose(unitId, placementId, record, info)
        }

        private fun rewardTagText(): String {
            return "ADManagerTag"
        }

        private fun rewardLogMessageText(unitId: String, placementId: String, info: ATAdInfo?): String {
            return "showRewardVideoAd1(" + unitId + ", " + placementId +
                ").load().onRewardedVideoAdClosed, ATAdInfo is " + info
        }

        /**
         * The reward is forwarded as its own event, apart from onClose, and logged with the same
         * record as the show.
         */
        private fun rewardAction(listener: AdShowListener, unitId: String, placementId: String, record: AdRecord, info: ATAdInfo?) {
            listener.onReward()
            AdManager.logRewardVideoAdReward(unitId, placementId, record, info)
        }

        private fun readyLogTagText(): String {
            return "ADManagerTag"
        }
    }
}
