/*
 * A Runnable that delivers one reward-video event, such as play start, closed, clicked or reward,
 * using the stored listener, placement id, scene, AdRecord and ATAdInfo. The kind picks both the
 * event and which of two listener classes receives it. Kinds 0–3 go to the first class and
 * everything else to the second. The two constructors take the same values with scene and adInfo
 * in swapped positions and store the same fields.
 */
package com.ixrenex.labible.ad;

import com.anythink.core.api.ATAdInfo;

public final class RewardVideoCallbackTask implements Runnable {

    // Selects which callback run() calls.
    public final int kind;

    public final AdShowListener listener;

    public final String placementId;

    public final String scene;

    public final AdRecord record;

    public final ATAdInfo adInfo;

    public RewardVideoCallbackTask(AdShowListener listener, String placementId, String scene, AdRecord record, ATAdInfo adInfo, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.placementId = placementId;
        this.scene = scene;
        this.record = record;
        this.adInfo = adInfo;
    }

    public RewardVideoCallbackTask(AdShowListener listener, String placementId, ATAdInfo adInfo, AdRecord record, String scene, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.placementId = placementId;
        this.adInfo = adInfo;
        this.record = record;
        this.scene = scene;
    }

    @Override
    public final void run() {
        // Kinds 0–3 are play start, closed, clicked and reward on the first class, while 4 and 6
        // are play start and clicked on the second. Because 6 is tested before 5, the kind != 5
        // check sends every remaining value to reward on the second class, including 7 and
        // negatives. Only exactly 5 gives closed.
        int kind = this.kind;
        if (kind == 0) {
            AdManager$showRewardVideoAd1$4.notifyPlayStart(this.listener, this.placementId, this.adInfo, this.record, this.scene);
        } else if (kind == 1) {
            AdManager$showRewardVideoAd1$4.notifyClosed(this.listener, this.placementId, this.adInfo, this.record, this.scene);
        } else if (kind == 2) {
            AdManager$showRewardVideoAd1$4.notifyClicked(this.listener, this.placementId, this.adInfo, this.record, this.scene);
        } else if (kind == 3) {
            AdManager$showRewardVideoAd1$4.notifyReward(this.listener, this.placementId, this.adInfo, this.record, this.scene);
        } else if (kind == 4) {
            AdManager$showRewardVideoAd1$7.notifyPlayStart(this.listener, this.placementId, this.adInfo, this.record, this.scene);
        } else if (kind == 6) {
            AdManager$showRewardVideoAd1$7.notifyClicked(this.listener, this.placementId, this.adInfo, this.record, this.scene);
        } else if (kind != 5) {
            AdManager$showRewardVideoAd1$7.notifyReward(this.listener, this.placementId, this.adInfo, this.record, this.scene);
        } else {
            AdManager$showRewardVideoAd1$7.notifyClosed(this.listener, this.placementId, this.adInfo, this.record, this.scene);
        }
    }
}
