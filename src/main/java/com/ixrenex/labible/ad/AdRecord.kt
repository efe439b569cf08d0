package com.ixrenex.labible.ad

import android.os.SystemClock
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAd

/** One reward video ad with its load and show times (elapsedRealtime) and its load error, for the logs. */
class AdRecord(val ad: ATRewardVideoAd) {
    val loadStartTime = SystemClock.elapsedRealtime()
    var loadedEndTime = 0L
    var showTime = 0L
    var error: AdError? = null
}
