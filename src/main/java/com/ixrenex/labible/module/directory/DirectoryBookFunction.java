/*
 * Adapts a Kotlin one-argument function to four static handlers on DirectoryActivity. invoke
 * passes the captured activity and the cast argument to the handler picked by index, and returns
 * that handler's result.
 */
package com.ixrenex.labible.module.directory;

import com.ixrenex.labible.module.read.bean.Book;

import kotlin.jvm.functions.Function1;

public final class DirectoryBookFunction implements Function1 {

    // Selects which of the shared lambda bodies this instance runs
    public final int index;

    public final DirectoryActivity activity;

    public DirectoryBookFunction(DirectoryActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p) {
        // Any index other than 0, 1 or 2, including negative ones, falls through to onPageChanged.
        // The Integer casts throw ClassCastException if p holds another type.
        switch (index) {
            case 0:
                return DirectoryActivity.onBookSelected(activity, (Book) p);
            case 1:
                return DirectoryActivity.onChapterSelected(activity, ((Integer) p));
            case 2:
                return DirectoryActivity.onRowItemSelected(activity, ((Integer) p));
            default:
                return DirectoryActivity.onPageChanged(activity, ((Integer) p));
        }
    }
}
