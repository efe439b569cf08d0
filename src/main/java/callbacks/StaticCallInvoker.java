/*
 * Supplies a value on demand by calling one of thirty static, argument-free methods on daemon,
 * home view model and ad classes, chosen by the selector fixed at construction. Each invoke call
 * runs the chosen method again and returns its result unchanged, so one instance can be passed
 * wherever a Function0 is expected.
 */
package callbacks;

import com.ixrenex.labible.ad.AdManager;
import com.ixrenex.labible.daemon.DaemonJobService;
import com.ixrenex.labible.daemon.DaemonService;
import com.ixrenex.labible.module.home.viewmodel.HomeViewModel;

import kotlin.jvm.functions.Function0;

public final class StaticCallInvoker implements Function0 {
    /**
     * Values 0 to 28 pick a specific method; any other value falls to the default branch.
     */
    public final int selector;

    public StaticCallInvoker(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        // No state besides the selector is kept, so the result depends only on what the static
        // method returns at the time of the call.
        switch (selector) {
            case 0: return DaemonJobService.startJobMessage();
            case 1: return DaemonJobService.stopJobMessage();
            case 2: return DaemonService.createMessage();
            case 3: return DaemonService.startCommandMessage();
            case 4: return DaemonService.destroyMessage();
            case 5: return DaemonService.bindMessage();
            case 6: return DaemonService.taskRemovedMessage();
            case 7: return DaemonService.lowMemoryMessage();
            case 8: return HomeViewModel.loadMessage();
            case 9: return HomeViewModel.refreshMessage();
            case 10: return HomeViewModel.clearedMessage();
            case 11: return AdManager.initMessage();
            case 12: return AdManager.initSuccessMessage();
            case 13: return AdManager.initFailureMessage();
            case 14: return AdManager.loadInterstitialMessage();
            case 15: return AdManager.interstitialLoadedMessage();
            case 16: return AdManager.interstitialFailedMessage();
            case 17: return AdManager.showInterstitialMessage();
            case 18: return AdManager.interstitialDismissedMessage();
            case 19: return AdManager.loadRewardedMessage();
            case 20: return AdManager.rewardedLoadedMessage();
            case 21: return AdManager.rewardedFailedMessage();
            case 22: return AdManager.showRewardedMessage();
            case 23: return AdManager.rewardedDismissedMessage();
            case 24: return AdManager.loadNativeMessage();
            case 25: return AdManager.nativeLoadedMessage();
            case 26: return AdManager.nativeFailedMessage();
            case 27: return AdManager.loadBannerMessage();
            case 28: return AdManager.bannerLoadedMessage();
            // Catches every selector not listed, including negative ones, so an out-of-range value
            // yields this method's result instead of failing.
            default: return AdManager.bannerFailedMessage();
        }
    }
}
