/*
 * Wraps a placement id, scene and ATAdInfo together with an integer kind as a Function0, so no
 * message is built until invoke() runs. invoke() switches on kind and passes the three stored
 * values to one static message builder, returning the result as Object. Kinds 0–2 and 3–5 go to
 * two interstitial listener classes. Kinds 6–9 and 10 onward go to two reward-video listener
 * classes.
 */
package com.ixrenex.labible.ad;

import com.anythink.core.api.ATAdInfo;

import kotlin.jvm.functions.Function0;

public final class AdInvoker implements Function0 {

    // Selects which message builder invoke() calls.
    public final int kind;

    public final String placementId;

    public final String scene;

    public final ATAdInfo adInfo;

    /**
     * All four fields are final and set only here, so a given instance always hands the same
     * values to the same builder.
     */
    public AdInvoker(String placementId, String scene, ATAdInfo adInfo, int kind) {
        this.kind = kind;
        this.placementId = placementId;
        this.scene = scene;
        this.adInfo = adInfo;
    }

    @Override
    public final Object invoke() {
        // Any kind outside 0–12, including negatives and 13 or more, falls to default and builds
        // the reward message of the second reward-video class. An unknown kind is never rejected
        // here.
        switch (this.kind) {
            case 0:
                return AdManager$showInterstitialAd1$2.clickedLogMessage(this.placementId, this.scene, this.adInfo);
            case 1:
                return AdManager$showInterstitialAd1$2.showLogMessage(this.placementId, this.scene, this.adInfo);
            case 2:
                return AdManager$showInterstitialAd1$2.closeLogMessage(this.placementId, this.scene, this.adInfo);
            case 3:
                return AdManager$showInterstitialAd1$3.clickedLogMessage(this.placementId, this.scene, this.adInfo);
            case 4:
                return AdManager$showInterstitialAd1$3.showLogMessage(this.placementId, this.scene, this.adInfo);
            case 5:
                return AdManager$showInterstitialAd1$3.closeLogMessage(this.placementId, this.scene, this.adInfo);
            case 6:
                return AdManager$showRewardVideoAd1$4.playStartLogMessage(this.placementId, this.scene, this.adInfo);
            case 7:
                return AdManager$showRewardVideoAd1$4.closedLogMessage(this.placementId, this.scene, this.adInfo);
            case 8:
                return AdManager$showRewardVideoAd1$4.clickedLogMessage(this.placementId, this.scene, this.adInfo);
            case 9:
                return AdManager$showRewardVideoAd1$4.rewardLogMessage(this.placementId, this.scene, this.adInfo);
            case 10:
                return AdManager$showRewardVideoAd1$7.playStartLogMessage(this.placementId, this.scene, this.adInfo);
            case 11:
                return AdManager$showRewardVideoAd1$7.closedLogMessage(this.placementId, this.scene, this.adInfo);
            case 12:
                return AdManager$showRewardVideoAd1$7.clickedLogMessage(this.placementId, this.scene, this.adInfo);
            default:
                return AdManager$showRewardVideoAd1$7.rewardLogMessage(this.placementId, this.scene, this.adInfo);
        }
    }
}
