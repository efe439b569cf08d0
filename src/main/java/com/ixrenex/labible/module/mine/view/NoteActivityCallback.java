/*
 * Dispatches a Function1 to NoteActivity. Branch 0 casts the argument to an ArrayList and updates
 * the shown notes. Any other branch treats it as one NoteUIData and opens that note in the reader.
 */
package com.ixrenex.labible.module.mine.view;

import com.ixrenex.labible.module.mine.data.NoteUIData;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class NoteActivityCallback
implements Function1 {
    public final int branch;
    public final NoteActivity activity;

    public NoteActivityCallback(NoteActivity noteActivity, int n) {
        this.branch = n;
        this.activity = noteActivity;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.branch) {
            default: {
                return NoteActivity.openNoteInReader(this.activity, (NoteUIData)object);
            }
            case 0: 
        }
        return NoteActivity.updateNoteList(this.activity, (ArrayList)object);
    }
}
