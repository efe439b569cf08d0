/*
 * Kotlin one-argument function that forwards the captured PrivacySplashActivity and the argument
 * to one of six static actions chosen by index. Five of the actions take a View; index 3 takes a
 * Boolean instead.
 */
package com.ixrenex.labible.module.guide.view;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class PrivacySplashViewFunction implements Function1 {

    // Selects which of the shared lambda bodies this instance runs
    public final int index;

    public final PrivacySplashActivity activity;

    public PrivacySplashViewFunction(PrivacySplashActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p) {
        // The argument type must match the index, a Boolean for 3 and a View otherwise, or the
        // cast throws ClassCastException. Indices beyond 4 or below 0 go to
        // switch2OverlayPermGuide1SkipAction.
        switch (index) {
            case 0:
                return PrivacySplashActivity.switch2PrivacyStepClickAction(activity, (View) p);
            case 1:
                return PrivacySplashActivity.switch2OverlayPermGuide2ClickAction(activity, (View) p);
            case 2:
                return PrivacySplashActivity.switch2OverlayPermGuide2SkipAction(activity, (View) p);
            case 3:
                return PrivacySplashActivity.onCreateAgreedAction(activity, (Boolean) p);
            case 4:
                return PrivacySplashActivity.switch2OverlayPermGuide1ClickAction(activity, (View) p);
            default:
                return PrivacySplashActivity.switch2OverlayPermGuide1SkipAction(activity, (View) p);
        }
    }
}
