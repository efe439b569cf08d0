/*
 * Lets one Function0 class carry four ChapterFragment actions. Each action is called with the same
 * fragment and adapter captured at construction, and invoke returns whatever the chosen static
 * handler returns.
 */
package com.ixrenex.labible.module.read.view;

import kotlin.jvm.functions.Function0;

// Dispatches a ChapterFragment action for the given adapter, selected by classId.
public final class ChapterFragmentInvoker implements Function0 {
    public final int classId;
    public final ChapterFragment fragment;
    public final ChapterAdapter adapter;

    /**
     * classId is the last constructor argument here, while BibleReadingCallback takes it first.
     */
    public ChapterFragmentInvoker(ChapterFragment chapterFragment, ChapterAdapter chapterAdapter, int i) {
        this.classId = i;
        this.fragment = chapterFragment;
        this.adapter = chapterAdapter;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every value other than 0, 1 and 2, negatives included, reaches onReadToolsDismiss.
        switch (this.classId) {
            case 0:
                return ChapterFragment.onItemClickAction(this.fragment, this.adapter);
            case 1:
                return ChapterFragment.onReadToolsNote(this.fragment, this.adapter);
            case 2:
                return ChapterFragment.onMarkDialogAction(this.fragment, this.adapter);
            default:
                return ChapterFragment.onReadToolsDismiss(this.fragment, this.adapter);
        }
    }
}
