/*
 * Routes view clicks to one of four static click handlers on DirectoryActivity, passing the
 * captured activity and the clicked view; the index, fixed at construction, picks the handler.
 */
package com.ixrenex.labible.module.directory;

import android.view.View;

public final class DirectoryClickListener implements View.OnClickListener {

    // Selects which of the shared click handlers this instance runs
    public final int index;

    public final DirectoryActivity activity;

    public DirectoryClickListener(DirectoryActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        // Any index above 2 or below 0 lands on onChapterTabClick, so an unexpected value still
        // does something instead of failing.
        switch (index) {
            case 0:
                DirectoryActivity.onBackClick(activity, it);
                break;
            case 1:
                DirectoryActivity.onRowTabClick(activity, it);
                break;
            case 2:
                DirectoryActivity.onBookTabClick(activity, it);
                break;
            default:
                DirectoryActivity.onChapterTabClick(activity, it);
                break;
        }
    }
}
