package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;

/**
 * Stand-in for the AnyThink (TopOn) ad SDK, which is not served: an interstitial that loads at once, and that on
 * show reports the impression and then the close, in the SDK's order. Nothing is drawn.
 */
public class ATInterstitial {
    private ATInterstitialListener listener;
    private boolean ready;

    public ATInterstitial(Context context, String placementId) {
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        ready = true;
        if (listener != null) listener.onInterstitialAdLoaded();
    }

    public boolean isAdReady() {
        return ready;
    }

    public void show(Activity activity, String scenario) {
        ready = false;
        ATAdInfo info = new ATAdInfo("Interstitial");
        if (listener != null) listener.onInterstitialAdShow(info);
        if (listener != null) listener.onInterstitialAdClose(info);
    }
}
