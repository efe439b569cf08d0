package com.ixrenex.labible.ad

/**
 * What a caller of AdManager.showInterstitialAd / showRewardVideoAd hears of the ad it asked for. Every callback
 * does nothing unless overridden; yetNeedShow is asked when a slow load finishes, and false parks the ad instead.
 */
open class AdShowListener {
    open fun onShow() {}
    open fun onClick() {}
    open fun onReward() {}
    open fun onClose() {}
    open fun onShowFail() {}
    open fun yetNeedShow(): Boolean = true
}
