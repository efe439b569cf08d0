/*
 * A Runnable that passes an AdError, with its listener, wrapper, placement id and scene, to
 * notifyVideoError on one of two interstitial listener classes. Which class is used depends only
 * on which constructor built the task.
 */
package com.ixrenex.labible.ad;

import com.anythink.core.api.AdError;

public final class InterstitialErrorTask implements Runnable {

    // Selects which error callback run() calls.
    public final int kind;

    public final AdShowListener listener;

    public final String placementId;

    public final String scene;

    public final InterstitialAdWrapper wrapper;

    public final AdError adError;

    /**
     * This overload fixes kind at 0 and routes to the first class. The other fixes it at 1, and
     * the swapped position of wrapper and placementId tells the two overloads apart.
     */
    public InterstitialErrorTask(AdShowListener listener, String placementId, String scene, InterstitialAdWrapper wrapper, AdError adError) {
        this.kind = 0;
        this.listener = listener;
        this.placementId = placementId;
        this.scene = scene;
        this.wrapper = wrapper;
        this.adError = adError;
    }

    public InterstitialErrorTask(AdShowListener listener, InterstitialAdWrapper wrapper, String placementId, String scene, AdError adError) {
        this.kind = 1;
        this.listener = listener;
        this.wrapper = wrapper;
        this.placementId = placementId;
        this.scene = scene;
        this.adError = adError;
    }

    @Override
    public final void run() {
        // Only 0 or 1 can ever be stored, so a nonzero kind here means the second constructor was
        // used.
        if (this.kind != 0) {
            AdManager$showInterstitialAd1$3.notifyVideoError(this.listener, this.wrapper, this.placementId, this.scene, this.adError);
        } else {
            AdManager$showInterstitialAd1$2.notifyVideoError(this.listener, this.wrapper, this.placementId, this.scene, this.adError);
        }
    }
}
