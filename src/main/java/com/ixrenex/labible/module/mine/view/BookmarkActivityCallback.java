/*
 * Dispatches a Function1 to BookmarkActivity. Branch 0 casts the argument to an ArrayList and
 * refreshes the bookmark list. Any other branch treats it as one BookmarkUIData and opens the
 * reading page for it.
 */
package com.ixrenex.labible.module.mine.view;

import com.ixrenex.labible.module.mine.data.BookmarkUIData;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class BookmarkActivityCallback
implements Function1 {
    public final int branch;
    public final BookmarkActivity activity;

    public BookmarkActivityCallback(BookmarkActivity bookmarkActivity, int n) {
        this.branch = n;
        this.activity = bookmarkActivity;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.branch) {
            default: {
                return BookmarkActivity.openReadPage(this.activity, (BookmarkUIData)object);
            }
            case 0: 
        }
        return BookmarkActivity.updateBookmarkList(this.activity, (ArrayList)object);
    }
}
