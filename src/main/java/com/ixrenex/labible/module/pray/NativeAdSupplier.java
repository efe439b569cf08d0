/*
 * Deferred call that passes a stored ATAdInfo to one of four ad-event helpers on
 * DevotionResultActivity or PrayResultActivity. The helper is picked by a selector fixed at
 * construction.
 */
package com.ixrenex.labible.module.pray;

import com.anythink.core.api.ATAdInfo;

import kotlin.jvm.functions.Function0;

public final class NativeAdSupplier implements Function0 {
    @Override
    public final Object invoke() {
        // Selectors 0 and 1 use the DevotionResultActivity helpers and 2 uses the
        // PrayResultActivity click helper. Any other value, such as 3 or 7, uses
        // PrayResultActivity's getImpressedLog.
        switch (selector) {
            case 0:
                return DevotionResultActivity$bindNativeAd$1.getAdClickedLog(adInfo);
            case 1:
                return DevotionResultActivity$bindNativeAd$1.getAdImpressedLog(adInfo);
            case 2:
                return PrayResultActivity$bindNativeAd$1.getAdClickedLog(adInfo);
            default:
                return PrayResultActivity$bindNativeAd$1.getImpressedLog(adInfo);
        }
    }
    public final int selector;
    public final ATAdInfo adInfo;
    public NativeAdSupplier(ATAdInfo adInfo, int selector) {
        super();
        this.selector = selector;
        this.adInfo = adInfo;
    }
}
