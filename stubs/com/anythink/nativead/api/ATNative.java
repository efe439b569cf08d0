package com.anythink.nativead.api;

import android.content.Context;

/**
 * Stand-in for the AnyThink (TopOn) ad SDK, which is not served: a native ad placement whose request is filled at
 * once with one self-rendered ad.
 */
public class ATNative {
    private final ATNativeNetworkListener listener;
    private NativeAd nativeAd;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.listener = listener;
    }

    public void makeAdRequest() {
        nativeAd = new NativeAd();
        if (listener != null) listener.onNativeAdLoaded();
    }

    public NativeAd getNativeAd() {
        return nativeAd;
    }
}
