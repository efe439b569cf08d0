/*
 * Adapts handlers of ChapterFragment, BibleReadingActivity, BibleReadingStyleDialog,
 * BibleReadingViewModel and LevelChangeDialogFragment to Kotlin's Function2. invoke casts its two
 * arguments, and also target and extra, to the types that the branch chosen by classId expects. It
 * then calls a static handler or, in case 3, updates the view model directly. Each instance is
 * fixed to one branch when it is built, so the caller must pair classId with matching target and
 * extra objects.
 */
package com.ixrenex.labible.module.read.view;

import com.ixrenex.labible.databinding.ActivityBibleReadingBinding;
import com.ixrenex.labible.databinding.DialogBibleReadSoundStyleBinding;
import com.ixrenex.labible.module.read.bean.Mark;
import com.ixrenex.labible.player.BibleReadSettingDialog;
import com.ixrenex.labible.player.BibleReadingActivity;
import com.ixrenex.labible.player.BibleReadingStyleDialog;
import com.ixrenex.labible.player.BibleReadingViewModel;
import com.ixrenex.labible.quiz.LevelChangeDialogFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Two-argument callback shared by several screens; classId selects the target and action.
public final class BibleReadingCallback implements Function2 {
    /**
     * target and extra are typed only as Object and are cast inside invoke. A classId that doesn't
     * match them therefore fails with ClassCastException when invoked, not when constructed.
     */
    public final Object target;
    public final Object extra;
    public final int classId;

    public BibleReadingCallback(int i, Object obj, Object obj2) {
        this.classId = i;
        this.target = obj;
        this.extra = obj2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Any classId other than 0 to 3, negative values included, falls to the default
        // LevelChangeDialogFragment branch.
        switch (this.classId) {
            case 0:
                // obj2 is the Mark and obj is the Integer. obj is unboxed here, so a null obj
                // throws NullPointerException.
                return ChapterFragment.onMarkClick((ChapterFragment) this.target, (Mark) obj2, (ChapterAdapter) this.extra, ((Integer) obj).intValue());
            case 1:
                return BibleReadingActivity.onDownloadSettingChanged((BibleReadingActivity) this.target, (ActivityBibleReadingBinding) this.extra, (BibleReadSettingDialog.SettingStyle) obj, ((Boolean) obj2).booleanValue());
            case 2:
                return BibleReadingStyleDialog.onStyleSelected((BibleReadingStyleDialog) this.target, (DialogBibleReadSoundStyleBinding) this.extra, ((Integer) obj).intValue(), (String) obj2);
            case 3: {
                List list = (List) obj;
                BibleReadingViewModel viewModel = (BibleReadingViewModel) this.target;
                // The list is stored before refreshIndex runs, so the refresh works on the new
                // list. The Function0 in extra is called only after both steps.
                viewModel.allChapter = list;
                viewModel.refreshIndex();
                ((Function0) this.extra).invoke();
                // This branch has no handler result of its own, so it returns Unit.
                return Unit.INSTANCE;
            }
            default:
                return LevelChangeDialogFragment.Companion.onAdResult((LevelChangeDialogFragment) this.target, (Function2) this.extra, ((Integer) obj).intValue(), ((Boolean) obj2).booleanValue());
        }
    }
}
