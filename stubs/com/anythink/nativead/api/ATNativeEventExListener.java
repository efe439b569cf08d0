package com.anythink.nativead.api;

import com.anythink.core.api.ATAdInfo;

/** Stand-in for the AnyThink (TopOn) ad SDK, which is not served: the native ad event callbacks. */
public interface ATNativeEventExListener {
    void onAdImpressed(ATNativeAdView view, ATAdInfo entity);

    void onAdClicked(ATNativeAdView view, ATAdInfo entity);

    void onAdVideoStart(ATNativeAdView view);

    void onAdVideoEnd(ATNativeAdView view);

    void onAdVideoProgress(ATNativeAdView view, int progress);

    void onDeeplinkCallback(ATNativeAdView view, ATAdInfo adInfo, boolean isSuccess);
}
