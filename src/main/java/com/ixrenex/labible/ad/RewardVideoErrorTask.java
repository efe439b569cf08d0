/*
 * A Runnable that passes a reward-video play failure, with its listener, AdRecord, placement id,
 * scene, ATAdInfo and AdError, to notifyPlayFailed on one of two listener classes chosen by kind.
 */
package com.ixrenex.labible.ad;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public final class RewardVideoErrorTask implements Runnable {

    // Selects which error callback run() calls.
    public final int kind;

    public final AdShowListener listener;

    public final AdRecord record;

    public final String placementId;

    public final String scene;

    public final ATAdInfo adInfo;

    public final AdError adError;

    /**
     * Unlike InterstitialErrorTask, the kind is passed in directly rather than being fixed by
     * which overload is called.
     */
    public RewardVideoErrorTask(AdShowListener listener, AdRecord record, String placementId, String scene, ATAdInfo adInfo, AdError adError, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.record = record;
        this.placementId = placementId;
        this.scene = scene;
        this.adInfo = adInfo;
        this.adError = adError;
    }

    @Override
    public final void run() {
        // Only kind 0 reaches the first class; any other value, not just 1, goes to the second.
        if (this.kind != 0) {
            AdManager$showRewardVideoAd1$7.notifyPlayFailed(this.listener, this.record, this.placementId, this.scene, this.adInfo, this.adError);
        } else {
            AdManager$showRewardVideoAd1$4.notifyPlayFailed(this.listener, this.record, this.placementId, this.scene, this.adInfo, this.adError);
        }
    }
}
