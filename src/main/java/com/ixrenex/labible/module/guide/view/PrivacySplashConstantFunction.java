/*
 * Zero-argument Kotlin function without captured state that returns the result of one of thirty
 * no-argument static methods on PrivacySplashActivity, chosen by index. Unlike MainLaunchFunction,
 * every branch calls PrivacySplashActivity itself; none returns a literal or calls a nested type.
 */
package com.ixrenex.labible.module.guide.view;

import kotlin.jvm.functions.Function0;

public final class PrivacySplashConstantFunction implements Function0 {

    // Selects which of the shared lambda bodies this instance runs
    public final int index;

    /**
     * Only the index is stored. Callers must pass a value in 0..28 to reach a specific case, since
     * anything else reaches the default.
     */
    public PrivacySplashConstantFunction(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Values 29, 30, -1 and any other index without a case all return tryShowInterAdTag(), so
        // a mistyped index silently gives that result rather than an error.
        switch (index) {
            // Each case maps one fixed number to one method, and callers identify the method only
            // by that integer. Renumbering or reordering cases therefore changes what existing
            // callers receive.
            case 0:
                return PrivacySplashActivity.initOldUserViewFloatAvailableMessage();
            case 1:
                return PrivacySplashActivity.onResumeTag();
            case 2:
                return PrivacySplashActivity.switch2LoadingViewMessage();
            case 3:
                return PrivacySplashActivity.switch2LoadingViewTag();
            case 4:
                return PrivacySplashActivity.showProgressingTag();
            case 5:
                return PrivacySplashActivity.showProgressingFastCompleteMessage();
            case 6:
                return PrivacySplashActivity.showProgressingAdReadyTag();
            case 7:
                return PrivacySplashActivity.switch2OverlayPermGuide2Message();
            case 8:
                return PrivacySplashActivity.switch2OverlayPermGuide2Tag();
            case 9:
                return PrivacySplashActivity.initOldUserViewFloatTag();
            case 10:
                return PrivacySplashActivity.switch2PrivacyStepMessage();
            case 11:
                return PrivacySplashActivity.switch2PrivacyStepTag();
            case 12:
                return PrivacySplashActivity.requestOverlayPermStartMessage();
            case 13:
                return PrivacySplashActivity.requestOverlayPermTag();
            case 14:
                return PrivacySplashActivity.onClickTag();
            case 15:
                return PrivacySplashActivity.initOldUserViewNoFloatMessage();
            case 16:
                return PrivacySplashActivity.showButtonAniTag();
            case 17:
                return PrivacySplashActivity.onDestroyMessage();
            case 18:
                return PrivacySplashActivity.onDestroyTag();
            case 19:
                return PrivacySplashActivity.onPrivacyAgreeMessage();
            case 20:
                return PrivacySplashActivity.onPrivacyAgreeTag();
            case 21:
                return PrivacySplashActivity.initOldUserViewGuideTag();
            case 22:
                return PrivacySplashActivity.switch2OverlayPermGuide1Message();
            case 23:
                return PrivacySplashActivity.switch2OverlayPermGuide1Tag();
            case 24:
                return PrivacySplashActivity.jumpToHomeMessage();
            case 25:
                return PrivacySplashActivity.jumpToHomeTag();
            case 26:
                return PrivacySplashActivity.tryShowInterAdReadyMessage();
            case 27:
                return PrivacySplashActivity.tryShowInterAdTagB();
            case 28:
                return PrivacySplashActivity.tryShowInterAdNotReadyMessage();
            default:
                return PrivacySplashActivity.tryShowInterAdTag();
        }
    }
}
