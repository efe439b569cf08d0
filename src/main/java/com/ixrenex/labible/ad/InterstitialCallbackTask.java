/*
 * A Runnable that delivers one interstitial-ad event later, on whatever thread runs it. run()
 * chooses notifyClicked, notifyShow or notifyClose on one of two listener classes by kind, and
 * passes all five stored values. The callee takes adInfo before wrapper and scene, which is a
 * different order from the fields.
 */
package com.ixrenex.labible.ad;

import com.anythink.core.api.ATAdInfo;

public final class InterstitialCallbackTask implements Runnable {

    // Selects which callback run() calls.
    public final int kind;

    public final AdShowListener listener;

    public final String placementId;

    public final String scene;

    public final InterstitialAdWrapper wrapper;

    public final ATAdInfo adInfo;

    /**
     * Both constructors store the same fields. They differ only in where scene and adInfo sit, and
     * those have different types, so overload choice is unambiguous.
     */
    public InterstitialCallbackTask(AdShowListener listener, String placementId, String scene, InterstitialAdWrapper wrapper, ATAdInfo adInfo, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.placementId = placementId;
        this.scene = scene;
        this.wrapper = wrapper;
        this.adInfo = adInfo;
    }

    public InterstitialCallbackTask(AdShowListener listener, String placementId, ATAdInfo adInfo, InterstitialAdWrapper wrapper, String scene, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.placementId = placementId;
        this.adInfo = adInfo;
        this.wrapper = wrapper;
        this.scene = scene;
    }

    @Override
    public final void run() {
        // Kinds 0, 1 and 2 give clicked, show and close on the first class, and 3 and 4 give
        // clicked and show on the second. Any other value, including 5 and negatives, runs close
        // on the second class.
        int kind = this.kind;
        if (kind == 0) {
            AdManager$showInterstitialAd1$2.notifyClicked(this.listener, this.placementId, this.adInfo, this.wrapper, this.scene);
        } else if (kind == 1) {
            AdManager$showInterstitialAd1$2.notifyShow(this.listener, this.placementId, this.adInfo, this.wrapper, this.scene);
        } else if (kind == 2) {
            AdManager$showInterstitialAd1$2.notifyClose(this.listener, this.placementId, this.adInfo, this.wrapper, this.scene);
        } else if (kind == 3) {
            AdManager$showInterstitialAd1$3.notifyClicked(this.listener, this.placementId, this.adInfo, this.wrapper, this.scene);
        } else if (kind != 4) {
            AdManager$showInterstitialAd1$3.notifyClose(this.listener, this.placementId, this.adInfo, this.wrapper, this.scene);
        } else {
            AdManager$showInterstitialAd1$3.notifyShow(this.listener, this.placementId, this.adInfo, this.wrapper, this.scene);
        }
    }
}
