/*
 * Adapts seven one-argument ReadFragment handlers to Function1. The type of the argument depends
 * on classId: a List, a boxed Integer, a play state, a View or a Float. Only the default branch
 * unboxes its argument, so it is the only one where a null argument throws NullPointerException
 * here.
 */
package com.ixrenex.labible.module.read.view;

import android.view.View;

import com.ixrenex.labible.player.BibleReadingUtil;

import java.util.List;

import kotlin.jvm.functions.Function1;

// One-argument callback into ReadFragment; classId selects the handler and the argument type.
public final class ReadFragmentCallback implements Function1 {
    public final ReadFragment fragment;
    public final int classId;

    /**
     * classId is the second constructor argument.
     */
    public ReadFragmentCallback(ReadFragment readFragment, int i) {
        this.classId = i;
        this.fragment = readFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                return ReadFragment.onChaptersLoaded(this.fragment, (List) obj);
            case 1:
                // Cases 1 and 2 cast to Integer without unboxing, so null reaches the handler
                // unchanged.
                return ReadFragment.onChapterChanged(this.fragment, (Integer) obj);
            case 2:
                return ReadFragment.onVerseChanged(this.fragment, (Integer) obj);
            case 3:
                return ReadFragment.onPlayStateChanged(this.fragment, (BibleReadingUtil.STATE) obj);
            case 4:
                return ReadFragment.onViewClicked(this.fragment, (View) obj);
            case 5:
                return ReadFragment.onScaleChanged(this.fragment, (Float) obj);
            default:
                // Any value other than 0 to 5 lands here, and intValue fails on a null argument.
                return ReadFragment.onIndexSelected(this.fragment, ((Integer) obj).intValue());
        }
    }
}
