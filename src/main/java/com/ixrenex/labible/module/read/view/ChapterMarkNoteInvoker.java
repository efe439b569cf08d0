/*
 * Wraps a delete action as a Function0 that holds the fragment, the item, the adapter and an int
 * passed on to the handler. invoke picks the note or the mark handler by classId and casts item to
 * match.
 */
package com.ixrenex.labible.module.read.view;

import com.ixrenex.labible.module.read.bean.Mark;
import com.ixrenex.labible.module.read.bean.Note;

import kotlin.jvm.functions.Function0;

// Runs the delete action for a mark (classId 0) or a note (any other classId).
public final class ChapterMarkNoteInvoker implements Function0 {
    public final int classId;
    public final ChapterFragment fragment;
    public final Object item;
    public final ChapterAdapter adapter;
    public final int position;

    /**
     * The fourth argument becomes position and the fifth becomes classId. Swapping them picks the
     * wrong branch or passes the wrong int.
     */
    public ChapterMarkNoteInvoker(ChapterFragment chapterFragment, Object obj, ChapterAdapter chapterAdapter, int i, int i2) {
        this.classId = i2;
        this.fragment = chapterFragment;
        this.item = obj;
        this.adapter = chapterAdapter;
        this.position = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only 0 selects the mark path. Every other value treats item as a Note, so a Mark stored
        // with a nonzero classId throws ClassCastException.
        if (this.classId != 0) {
            ChapterFragment chapterFragment = this.fragment;
            return ChapterFragment.deleteNoteAction(chapterFragment, (Note) this.item, this.adapter, this.position);
        }
        ChapterFragment chapterFragment2 = this.fragment;
        return ChapterFragment.deleteMarkAction(chapterFragment2, (Mark) this.item, this.adapter, this.position);
    }
}
