package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;

/**
 * Stand-in for the AnyThink (TopOn) ad SDK, which is not served: a reward video that loads at once, and that on
 * show plays through, grants the reward and closes, in the SDK's order. Nothing is drawn.
 */
public class ATRewardVideoAd {
    private ATRewardVideoListener listener;
    private boolean ready;

    public ATRewardVideoAd(Context context, String placementId) {
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        ready = true;
        if (listener != null) listener.onRewardedVideoAdLoaded();
    }

    public boolean isAdReady() {
        return ready;
    }

    public void show(Activity activity, String scenario) {
        ready = false;
        ATAdInfo info = new ATAdInfo("RewardedVideo");
        if (listener == null) return;
        listener.onRewardedVideoAdPlayStart(info);
        listener.onRewardedVideoAdPlayEnd(info);
        listener.onReward(info);
        listener.onRewardedVideoAdClosed(info);
    }
}
