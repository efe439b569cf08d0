/*
 * Binds a ReadFragment to a click listener. Each click passes the clicked view to one of three
 * static handlers, chosen once through classId.
 */
package com.ixrenex.labible.module.read.view;

import android.view.View;

// Routes a click to the ReadFragment handler chosen by classId.
public final class ReadFragmentClickListener implements View.OnClickListener {
    public final int classId;
    public final ReadFragment fragment;

    public ReadFragmentClickListener(ReadFragment readFragment, int i) {
        this.classId = i;
        this.fragment = readFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 0 and 1 select onMediaControllerClick and onObservableViewClick. Every other value,
        // negatives included, selects onObservableActionClick.
        switch (this.classId) {
            case 0:
                ReadFragment.onMediaControllerClick(this.fragment, view);
                return;
            case 1:
                ReadFragment.onObservableViewClick(this.fragment, view);
                return;
            default:
                ReadFragment.onObservableActionClick(this.fragment, view);
                return;
        }
    }
}
