/*
 * Defers a result until invoke runs, holding the fragment, a payload and an int. The two
 * constructors decide the branch: the Note constructor always sets classId 2, while the String
 * constructor takes classId from its caller. payload is typed Object and cast per branch.
 */
package com.ixrenex.labible.module.read.view;

import com.ixrenex.labible.module.read.bean.Note;

import kotlin.jvm.functions.Function0;

// Cases 0 and 1 are handled by the fragment's broadcast receiver, case 2 by ChapterFragment for a note.
public final class ChapterTextInvoker implements Function0 {
    public final int classId;
    public final Object payload;
    public final ChapterFragment fragment;
    public final int position;

    /**
     * Sets classId to 2, which reaches the default branch and therefore the Note handler.
     */
    public ChapterTextInvoker(Note note, ChapterFragment chapterFragment, int i) {
        this.classId = 2;
        this.payload = note;
        this.fragment = chapterFragment;
        this.position = i;
    }

    /**
     * Passing 2, or any value other than 0 and 1, here sends a String payload to the Note branch,
     * and the cast throws ClassCastException.
     */
    public ChapterTextInvoker(ChapterFragment chapterFragment, String str, int i, int i2) {
        this.classId = i2;
        this.fragment = chapterFragment;
        this.payload = str;
        this.position = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                String str = (String) this.payload;
                int i = this.position;
                return ChapterFragment$brReceiver$1.actionLogMessage(this.fragment, str, i);
            case 1:
                String str2 = (String) this.payload;
                int i2 = this.position;
                return ChapterFragment$brReceiver$1.verseLogMessage(this.fragment, str2, i2);
            default:
                ChapterFragment chapterFragment = this.fragment;
                int i3 = this.position;
                // The argument order differs from the other branches: the Note comes before the
                // fragment.
                return ChapterFragment.onNoteAction((Note) this.payload, chapterFragment, i3);
        }
    }
}
