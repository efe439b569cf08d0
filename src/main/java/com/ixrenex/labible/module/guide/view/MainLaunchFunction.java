/*
 * Zero-argument Kotlin function with no captured state that returns one of thirty values chosen by
 * index. Index 16 returns a literal string; every other index returns the result of a no-argument
 * static method on PrivacySplashActivity, its nested types or MainActivity. Because nothing is
 * captured, two instances with the same index make the same call.
 */
package com.ixrenex.labible.module.guide.view;

import com.ixrenex.labible.module.main.MainActivity;

import kotlin.jvm.functions.Function0;

public final class MainLaunchFunction implements Function0 {

    // Selects which of the shared lambda bodies this instance runs
    public final int index;

    /**
     * The index is the only state, and no range check is made here, so an out-of-range value is
     * accepted and later handled by the default branch.
     */
    public MainLaunchFunction(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Indices 0 through 27 call PrivacySplashActivity or its nested types, and 28 and 29 call
        // MainActivity. Index 29 and any value outside 0..28 share the default branch, so index 40
        // also returns MainActivity.getResumeTag().
        switch (index) {
            case 0:
                return PrivacySplashActivity.onNotificationPermBackOverlayMessage();
            case 1:
                return PrivacySplashActivity.onNotificationPermBackTag();
            case 2:
                return PrivacySplashActivity.onNotificationPermPrivacyMessage();
            case 3:
                return PrivacySplashActivity.onNotificationPermBackTagB();
            case 4:
                return PrivacySplashActivity.initNewUserViewSdkMessage();
            case 5:
                return PrivacySplashActivity.initNewUserViewNotifTag();
            case 6:
                return PrivacySplashActivity.initNewUserViewRequestMessage();
            case 7:
                return PrivacySplashActivity.initNewUserViewTag();
            case 8:
                return PrivacySplashActivity.initOldUserViewIntervalTag();
            case 9:
                return PrivacySplashActivity.initNewUserViewFloatTag();
            case 10:
                return PrivacySplashActivity.requestOverlayPermGrantedMessage();
            case 11:
                return PrivacySplashActivity.requestOverlayPermGrantedTag();
            case 12:
                return PrivacySplashActivity.onPauseTag();
            case 13:
                return PrivacySplashActivity.invalidIntervalMessage();
            case 14:
                return PrivacySplashActivity.initOldUserViewInvalidTag();
            case 15:
                return PrivacySplashActivity$backPressedCallback$1.handleOnBackPressedTag();
            // Index 16 returns the constant "SplashTag" directly instead of calling a method, so
            // its value does not depend on any activity state.
            case 16:
                return "SplashTag";
            case 17:
                return PrivacySplashActivity$showProgressing$3$2.onAnimationEnd0Message();
            case 18:
                return PrivacySplashActivity$showProgressing$3$2.onAnimationEnd1Tag();
            case 19:
                return PrivacySplashActivity$showProgressing$3$2.onAnimationEnd6UpdateTag();
            case 20:
                return PrivacySplashActivity$showProgressing$3$2.onAnimationEnd7Message();
            case 21:
                return PrivacySplashActivity$showProgressing$3$2.onAnimationEnd8Tag();
            case 22:
                return PrivacySplashActivity$showProgressing$3$2$onAnimationEnd$3$4.onAnimationEnd4Message();
            case 23:
                return PrivacySplashActivity$showProgressing$3$2$onAnimationEnd$3$4.onAnimationEnd4Tag();
            case 24:
                return PrivacySplashActivity$tryShowInterAd$3.onShowFailMessage();
            case 25:
                return PrivacySplashActivity$tryShowInterAd$3.onShowFailTag();
            case 26:
                return PrivacySplashActivity$tryShowInterAd$3.onCloseMessage();
            case 27:
                return PrivacySplashActivity$tryShowInterAd$3.onCloseTag();
            // Index 28 is the only explicit case that reaches MainActivity; the default below
            // covers 29 and everything else.
            case 28:
                return MainActivity.getResumeLogTag();
            default:
                return MainActivity.getResumeTag();
        }
    }
}
