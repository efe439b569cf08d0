/*
 * Zero-argument Kotlin function that passes the captured PrivacySplashActivity to one of ten
 * static methods picked by index and returns that method's result. Indices 0 to 8 call
 * PrivacySplashActivity directly; the default calls the nested backPressedCallback type.
 */
package com.ixrenex.labible.module.guide.view;

import kotlin.jvm.functions.Function0;

public final class PrivacySplashFunction implements Function0 {

    // Selects which of the shared lambda bodies this instance runs
    public final int index;

    public final PrivacySplashActivity activity;

    /**
     * The activity reference is held for the life of this object, so the activity stays reachable
     * as long as the function is.
     */
    public PrivacySplashFunction(PrivacySplashActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Index 9 and any other value outside 0..8 reach handleOnBackPressedMessage. Cases are
        // keyed only by number, so renumbering them changes what callers get.
        switch (index) {
            case 0:
                return PrivacySplashActivity.switch2OverlayPermGuide2Action(activity);
            case 1:
                return PrivacySplashActivity.requestOverlayPermGrantedAction(activity);
            case 2:
                return PrivacySplashActivity.onClickBackAltAction(activity);
            case 3:
                return PrivacySplashActivity.onClickBackAction(activity);
            case 4:
                return PrivacySplashActivity.switch2OverlayPermGuide1Action(activity);
            case 5:
                return PrivacySplashActivity.onBackPrivacyViewFromRequestAction(activity);
            case 6:
                return PrivacySplashActivity.onBackPrivacyViewFromGrantedAction(activity);
            case 7:
                return PrivacySplashActivity.onPauseViewAniMessage(activity);
            case 8:
                return PrivacySplashActivity.onResumeViewAniMessage(activity);
            default:
                return PrivacySplashActivity$backPressedCallback$1.handleOnBackPressedMessage(activity);
        }
    }
}
