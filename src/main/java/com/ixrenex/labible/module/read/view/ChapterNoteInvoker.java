/*
 * Captures a note, the adapter, an int and a list, so a one-argument text callback can pass all of
 * them to ChapterFragment.onNoteInput along with the string it receives.
 */
package com.ixrenex.labible.module.read.view;

import com.ixrenex.labible.module.read.bean.Note;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

// Receives the text entered for a note and passes it on to the ChapterFragment.
public final class ChapterNoteInvoker implements Function1 {
    public final ChapterFragment fragment;
    public final Note note;
    public final ChapterAdapter adapter;
    public final int position;
    /**
     * Declared as List but assigned from the ArrayList argument by reference. Changes made to that
     * list before invoke runs are seen by onNoteInput.
     */
    public final List notes;

    public ChapterNoteInvoker(ChapterFragment chapterFragment, Note note, ChapterAdapter chapterAdapter, int i, ArrayList arrayList) {
        this.fragment = chapterFragment;
        this.note = note;
        this.adapter = chapterAdapter;
        this.position = i;
        this.notes = arrayList;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument is cast to String. A null passes the cast; any other type throws
        // ClassCastException.
        return ChapterFragment.onNoteInput(this.fragment, this.note, this.adapter, this.position, this.notes, (String) obj);
    }
}
