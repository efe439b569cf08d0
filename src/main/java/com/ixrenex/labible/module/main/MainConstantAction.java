/*
 * Supplies a fixed value for its branch number with no argument, so it can serve as a Function0
 * that is evaluated only when called. Branches 0 to 7 call MainActivity getters and 17 to 20 call
 * SettingActivity ones. Branches 21 to 28 use the bindNativeAd$1 holder, and any value outside 0
 * to 28 uses bindNativeAd$2. Branches 8 to 16 return literal text. Only the branch is stored, so
 * each call fetches the value again, and two instances with the same branch behave alike.
 */
package com.ixrenex.labible.module.main;

import com.ixrenex.labible.module.mine.view.SettingActivity;
import com.ixrenex.labible.module.pray.DevotionResultActivity$bindNativeAd$1;
import com.ixrenex.labible.module.pray.DevotionResultActivity$bindNativeAd$2;

import kotlin.jvm.functions.Function0;

public final class MainConstantAction
implements Function0 {
    /**
     * This value chooses what is returned. It is never validated, so an unknown number quietly
     * reaches the default case instead of failing.
     */
    public final int branch;

    public MainConstantAction(int n) {
        this.branch = n;
    }

    @Override
    public final Object invoke() {
        // Case labels run downward from 28 to 0. Case 0 has an empty body and drops out of the
        // switch, so branch 0 reaches the final return and yields MainActivity's handle log tag.
        switch (this.branch) {
            default: {
                return DevotionResultActivity$bindNativeAd$2.getCloseClickLog();
            }
            case 28: {
                return DevotionResultActivity$bindNativeAd$1.getAdImpressedTag();
            }
            case 27: {
                return DevotionResultActivity$bindNativeAd$1.getVideoProgressTag();
            }
            case 26: {
                return DevotionResultActivity$bindNativeAd$1.getDeeplinkTag();
            }
            case 25: {
                return DevotionResultActivity$bindNativeAd$1.getVideoStartTag();
            }
            case 24: {
                return DevotionResultActivity$bindNativeAd$1.getVideoStartLog();
            }
            case 23: {
                return DevotionResultActivity$bindNativeAd$1.getVideoEndTag();
            }
            case 22: {
                return DevotionResultActivity$bindNativeAd$1.getAdClickedTag();
            }
            case 21: {
                return DevotionResultActivity$bindNativeAd$1.getVideoEndLog();
            }
            case 20: {
                return SettingActivity.reportFloatPermissionGot();
            }
            case 19: {
                return SettingActivity.settingTag();
            }
            case 18: {
                return SettingActivity.floatPermissionGotMessage();
            }
            case 17: {
                return SettingActivity.settingActivityTag();
            }
            case 16: {
                // Branches 8 to 16 return string literals directly instead of calling a getter.
                // Editing one changes the message for every instance built with that branch
                // number.
                return "onResume.FloatWindowGuideDialog.onDismiss, need show notification guide dialog";
            }
            case 15: {
                return "onResume.FloatWindowGuideDialog.onDismiss, do not have post notification permission";
            }
            case 14: {
                return "onResume, need show notification guide dialog";
            }
            case 13: {
                return "onResume, do not have post notification permission";
            }
            case 12: {
                return "onResume, not need show float window guide";
            }
            case 11: {
                return "onResume, do not need show notification guide dialog";
            }
            case 10: {
                return "onResume.FloatWindowGuideDialog.onDismiss, need show notification permission request";
            }
            case 9: {
                // Branch 9 is the only literal that is a bare tag name rather than a sentence.
                return "MainActivityTag";
            }
            case 8: {
                return "onResume.FloatWindowGuideDialog.onDismiss, need show float window guide";
            }
            case 7: {
                return MainActivity.getNotifyLogTag();
            }
            case 6: {
                return MainActivity.getOpenPrayLogTag();
            }
            case 5: {
                return MainActivity.getNewIntentTag();
            }
            case 4: {
                return MainActivity.getPrayLogTag();
            }
            case 3: {
                return MainActivity.getPrayFlowMessage();
            }
            case 2: {
                return MainActivity.getPrayNotifyTag();
            }
            case 1: {
                return MainActivity.getPrayMessage();
            }
            case 0: 
        }
        return MainActivity.getHandleLogTag();
    }
}
