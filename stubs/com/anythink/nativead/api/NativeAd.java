package com.anythink.nativead.api;

import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;

/**
 * Stand-in for the AnyThink (TopOn) ad SDK, which is not served: one self-rendered native ad. Rendering puts the
 * app's own ad view into the container; prepare reports the impression.
 */
public class NativeAd {
    private final ATNativeMaterial material = new ATNativeMaterial();
    private ATNativeEventExListener eventListener;

    public void setNativeEventListener(ATNativeEventExListener listener) {
        eventListener = listener;
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
    }

    public boolean isNativeExpress() {
        return false;
    }

    public ATNativeMaterial getAdMaterial() {
        return material;
    }

    public void renderAdContainer(ATNativeAdView container, View selfRenderView) {
        if (selfRenderView == null) return;
        if (selfRenderView.getParent() instanceof ViewGroup) ((ViewGroup) selfRenderView.getParent()).removeView(selfRenderView);
        container.addView(selfRenderView);
    }

    public void prepare(ATNativeAdView container, ATNativePrepareExInfo info) {
        if (eventListener != null) eventListener.onAdImpressed(container, new ATAdInfo("Native"));
    }

    public void destory() {
        eventListener = null;
    }
}
