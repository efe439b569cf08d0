/*
 * Deferred call that hands a stored ATAdInfo and boolean to one of two getDeeplinkLog helpers. It
 * evaluates only when invoke runs.
 */
package com.ixrenex.labible.module.pray;

import com.anythink.core.api.ATAdInfo;

import kotlin.jvm.functions.Function0;

public final class NativeAdFlagSupplier implements Function0 {
    @Override
    public final Object invoke() {
        // Selector 0 goes to the DevotionResultActivity helper; every other value goes to the
        // PrayResultActivity one.
        switch (selector) {
            case 0:
                return DevotionResultActivity$bindNativeAd$1.getDeeplinkLog(adInfo, flag);
            default:
                return PrayResultActivity$bindNativeAd$1.getDeeplinkLog(adInfo, flag);
        }
    }
    public final int selector;
    public final ATAdInfo adInfo;
    public final boolean flag;
    public NativeAdFlagSupplier(ATAdInfo adInfo, boolean flag, int selector) {
        super();
        this.selector = selector;
        this.adInfo = adInfo;
        this.flag = flag;
    }
}
