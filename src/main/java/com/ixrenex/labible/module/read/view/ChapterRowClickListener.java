/*
 * Binds one row and one adapter to a click listener, so a single class can serve four
 * ChapterAdapter row handlers. The clicked view is passed through together with the row.
 */
package com.ixrenex.labible.module.read.view;

import android.view.View;

import com.ixrenex.labible.module.read.bean.Row;

// Routes a click on a chapter row to the ChapterAdapter handler chosen by classId.
public final class ChapterRowClickListener implements View.OnClickListener {
    public final int classId;
    public final ChapterAdapter adapter;
    public final Row row;

    /**
     * classId is the last argument and stays fixed for the life of the listener.
     */
    public ChapterRowClickListener(ChapterAdapter chapterAdapter, Row row, int i) {
        this.classId = i;
        this.adapter = chapterAdapter;
        this.row = row;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 0, 1 and 2 select noteViewClick, markIdClick and markViewClick. Any other value,
        // negatives included, goes to noteIdClick.
        switch (this.classId) {
            case 0:
                ChapterAdapter.noteViewClick(this.adapter, this.row, view);
                return;
            case 1:
                ChapterAdapter.markIdClick(this.adapter, this.row, view);
                return;
            case 2:
                ChapterAdapter.markViewClick(this.adapter, this.row, view);
                return;
            default:
                ChapterAdapter.noteIdClick(this.adapter, this.row, view);
                return;
        }
    }
}
