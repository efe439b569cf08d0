/*
 * Maps an integer kind to a value returned by a static method on ad listener, dialog,
 * cloud-config, reporter or dispatch-activity classes. The mapping is wrapped as a Function0 so
 * the value is fetched only when invoke() runs. Unlike AdInvoker it holds no data besides the
 * kind, so every instance with the same kind calls the same method. Kinds 0–3 go to a reward-video
 * listener class, 4 to the dialog fragment, and 5–6 to the cloud configuration. Kind 7 goes to the
 * reporter, 8–21 to the dispatch activity, and 22 onward to its animation and interstitial helper
 * classes.
 */
package com.ixrenex.labible.ad;

import com.ixrenex.labible.base.BaseDialogFragment;
import com.ixrenex.labible.base.CloudConfigure;
import com.ixrenex.labible.base.DataReporter;
import com.ixrenex.labible.module.guide.view.OSDispatchActivity;
import com.ixrenex.labible.module.guide.view.OSDispatchActivity$showProgressing$3$1$4$6;
import com.ixrenex.labible.module.guide.view.OSDispatchActivity$showProgressing$3$2;
import com.ixrenex.labible.module.guide.view.OSDispatchActivity$tryShowInterAd$3;

import kotlin.jvm.functions.Function0;

public final class DispatchInvoker implements Function0 {

    // Selects which value invoke() returns.
    public final int kind;

    /**
     * The kind is the only state and is final, so an instance always takes the same case.
     */
    public DispatchInvoker(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Nothing here checks the range: every call fetches afresh and returns whatever the target
        // method returns, boxed as Object.
        switch (this.kind) {
            case 0:
                return AdManager$showRewardVideoAd1$7.getFailedTag();
            case 1:
                return AdManager$showRewardVideoAd1$7.getPlayStartTag();
            case 2:
                return AdManager$showRewardVideoAd1$7.getPlayClickTag();
            case 3:
                return AdManager$showRewardVideoAd1$7.getCloseTag();
            case 4:
                return BaseDialogFragment.getDialogTag();
            case 5:
                return CloudConfigure.parseErrorMessage();
            case 6:
                return CloudConfigure.getParseErrorTag();
            case 7:
                return DataReporter.getReportTag();
            case 8:
                return OSDispatchActivity.getShowLoadingTag();
            case 9:
                return OSDispatchActivity.getFastCompleteLogMessage();
            case 10:
                return OSDispatchActivity.getProgressAnimTag();
            case 11:
                return OSDispatchActivity.getAdReadyLogMessage();
            case 12:
                return OSDispatchActivity.getAdReadyRemainTag();
            case 13:
                return OSDispatchActivity.getAdReadyAnimTag();
            case 14:
                return OSDispatchActivity.getResumeTag();
            case 15:
                return OSDispatchActivity.getShowProgressTag();
            case 16:
                return OSDispatchActivity.getInterAdReadyLogMessage();
            case 17:
                return OSDispatchActivity.getInterAdTag();
            case 18:
                return OSDispatchActivity.getInterAdNotReadyLogMessage();
            case 19:
                return OSDispatchActivity.getInterAdFallbackTag();
            case 20:
                return OSDispatchActivity.getPauseTag();
            case 21:
                return OSDispatchActivity.getShowLoadingLogMessage();
            case 22:
                return OSDispatchActivity$showProgressing$3$1$4$6.getAnimationEnd2LogMessage();
            case 23:
                return OSDispatchActivity$showProgressing$3$1$4$6.getAnimationEnd2Tag();
            case 24:
                return OSDispatchActivity$showProgressing$3$2.getAnimationEnd1LogMessage();
            case 25:
                return OSDispatchActivity$showProgressing$3$2.getAnimationEnd1Tag();
            case 26:
                return OSDispatchActivity$tryShowInterAd$3.getCloseLogMessage();
            case 27:
                return OSDispatchActivity$tryShowInterAd$3.getCloseTag();
            case 28:
                return OSDispatchActivity$tryShowInterAd$3.getShowFailLogMessage();
            // Any kind outside 0–28, including negatives, lands here and returns the show-fail tag
            // value rather than failing.
            default:
                return OSDispatchActivity$tryShowInterAd$3.getShowFailTag();
        }
    }
}
