/*
 * Wraps a single static call as a deferred, no-argument Kotlin function. The int selector fixed at
 * construction decides which call invoke makes, and nothing is evaluated until invoke runs. Each
 * call to invoke makes its static call again and returns that result unchanged. Selectors 0 to 28
 * each name one static accessor on DevotionResultActivity$bindNativeAd$2,
 * PrayResultActivity$bindNativeAd$1 or $2, ChapterFragment, ChapterFragment$brReceiver$1,
 * ReadFragment, ReadPageChangeCallback or BaseNotification. Every other int, negatives included,
 * takes the default branch.
 */
package com.ixrenex.labible.module.pray;

import com.ixrenex.labible.module.read.view.ChapterFragment;
import com.ixrenex.labible.module.read.view.ChapterFragment$brReceiver$1;
import com.ixrenex.labible.module.read.view.ReadFragment;
import com.ixrenex.labible.module.read.view.ReadPageChangeCallback;
import com.ixrenex.labible.notifier.BaseNotification;

import kotlin.jvm.functions.Function0;

public final class DeferredCallSupplier implements Function0 {
    @Override
    public final Object invoke() {
        // Dispatches on the selector on every invocation. Adding a case means appending a new
        // number, because renumbering would redirect every existing caller that passes a fixed
        // selector.
        switch (selector) {
            case 0:
                return DevotionResultActivity$bindNativeAd$2.getCloseClickTag();
            case 1:
                return PrayResultActivity$bindNativeAd$1.getImpressedTag();
            case 2:
                return PrayResultActivity$bindNativeAd$1.getAdClickedTag();
            case 3:
                return PrayResultActivity$bindNativeAd$1.getDeeplinkTag();
            case 4:
                return PrayResultActivity$bindNativeAd$1.getVideoProgressTag();
            case 5:
                return PrayResultActivity$bindNativeAd$1.getVideoStartLog();
            case 6:
                return PrayResultActivity$bindNativeAd$1.getVideoStartTag();
            case 7:
                return PrayResultActivity$bindNativeAd$1.getVideoEndLog();
            case 8:
                return PrayResultActivity$bindNativeAd$1.getVideoEndTag();
            case 9:
                return PrayResultActivity$bindNativeAd$2.getCloseButtonTag();
            case 10:
                return PrayResultActivity$bindNativeAd$2.getCloseButtonLog();
            case 11:
                return ChapterFragment.jumpVerseTag();
            case 12:
                return ChapterFragment.jumpVerseLogTag();
            case 13:
                return ChapterFragment.jumpVerseKey();
            case 14:
                return ChapterFragment$brReceiver$1.readChapterTag();
            case 15:
                return ChapterFragment$brReceiver$1.readChapterKey();
            case 16:
                return ReadFragment.resultJumpVerseTag();
            case 17:
                return ReadFragment.pageChangeTag();
            case 18:
                return ReadFragment.resumeLogTag();
            case 19:
                return ReadFragment.viewCreatedLogTag();
            case 20:
                return ReadFragment.adNeedShowMessage();
            case 21:
                return ReadFragment.pageChangeFallbackTag();
            case 22:
                return ReadFragment.jumpVerseTag();
            case 23:
                return ReadPageChangeCallback.logTag();
            case 24:
                return BaseNotification.enableTagForTrue();
            case 25:
                return BaseNotification.enableTagForStart();
            case 26:
                return BaseNotification.enableTagForInterval();
            case 27:
                return BaseNotification.enableTagForEnd();
            case 28:
                return BaseNotification.enableTagForCount();
            // The catch-all branch. For example, 29, 100 and -1 all return
            // BaseNotification.showTagForMessage(), so an out-of-range selector never fails here.
            default:
                return BaseNotification.showTagForMessage();
        }
    }
    /**
     * Set once by the constructor and never changed, so one instance always returns the result of
     * the same accessor.
     */
    public final int selector;
    /**
     * The selector is not range-checked here; a value outside 0 to 28 silently takes the default
     * branch.
     */
    public DeferredCallSupplier(int selector) {
        super();
        this.selector = selector;
    }
}
