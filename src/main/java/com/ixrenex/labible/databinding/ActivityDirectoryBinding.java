package com.ixrenex.labible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ixrenex.labible.AppResources;

/**
 * Every field is final and set once in the constructor, so a binding keeps pointing at the same
 * views for its whole life.
 */
public final class ActivityDirectoryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView directoryBack;

    @NonNull
    public final ViewPager2 directoryList;

    @NonNull
    public final ConstraintLayout toolBarBook;

    /**
     * Typed only as View, so any view class carrying this ID in the layout satisfies the lookup.
     */
    @NonNull
    public final View toolBarBookSign;

    @NonNull
    public final TextView toolBarBookTitle;

    @NonNull
    public final ConstraintLayout toolBarChapter;

    @NonNull
    public final View toolBarChapterSign;

    @NonNull
    public final TextView toolBarChapterTitle;

    @NonNull
    public final ConstraintLayout toolBarRow;

    @NonNull
    public final View toolBarRowSign;

    @NonNull
    public final TextView toolBarRowTitle;

    /**
     * Stores the references without checking them; the null checks have already happened in bind.
     */
    private ActivityDirectoryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView directoryBack,
            @NonNull ViewPager2 directoryList, @NonNull ConstraintLayout toolBarBook,
            @NonNull View toolBarBookSign, @NonNull TextView toolBarBookTitle,
            @NonNull ConstraintLayout toolBarChapter, @NonNull View toolBarChapterSign,
            @NonNull TextView toolBarChapterTitle, @NonNull ConstraintLayout toolBarRow,
            @NonNull View toolBarRowSign, @NonNull TextView toolBarRowTitle) {
        this.rootView = rootView;
        this.directoryBack = directoryBack;
        this.directoryList = directoryList;
        this.toolBarBook = toolBarBook;
        this.toolBarBookSign = toolBarBookSign;
        this.toolBarBookTitle = toolBarBookTitle;
        this.toolBarChapter = toolBarChapter;
        this.toolBarChapterSign = toolBarChapterSign;
        this.toolBarChapterTitle = toolBarChapterTitle;
        this.toolBarRow = toolBarRow;
        this.toolBarRowSign = toolBarRowSign;
        this.toolBarRowTitle = toolBarRowTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent, so the returned root carries no
        // container LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDirectoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps LayoutInflater from returning the parent instead of the inflated
        // root; parent is still used to generate matching LayoutParams.
        View root = inflater.inflate(AppResources.layout.activity_directory, parent, false);
        // A true attachToParent with a null parent would dereference null here, so callers pair
        // attachment with a real container.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDirectoryBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so that a missing view can be reported by name.
        int id;
        // Breaking out of this block lands on the throw below with id set to the view that was not
        // found; later lookups are then never attempted.
        missingId: {
            id = AppResources.id.directory_back;
            ImageView directoryBack = ViewBindings.findChildViewById(rootView, id);
            if (directoryBack == null) {
                break missingId;
            }

            id = AppResources.id.directory_list;
            // The lookup covers descendants at any depth but skips rootView itself.
            ViewPager2 directoryList = ViewBindings.findChildViewById(rootView, id);
            if (directoryList == null) {
                break missingId;
            }

            id = AppResources.id.tool_bar_book;
            ConstraintLayout toolBarBook = ViewBindings.findChildViewById(rootView, id);
            if (toolBarBook == null) {
                break missingId;
            }

            id = AppResources.id.tool_bar_book_sign;
            View toolBarBookSign = ViewBindings.findChildViewById(rootView, id);
            if (toolBarBookSign == null) {
                break missingId;
            }

            id = AppResources.id.tool_bar_book_title;
            TextView toolBarBookTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolBarBookTitle == null) {
                break missingId;
            }

            id = AppResources.id.tool_bar_chapter;
            ConstraintLayout toolBarChapter = ViewBindings.findChildViewById(rootView, id);
            if (toolBarChapter == null) {
                break missingId;
            }

            id = AppResources.id.tool_bar_chapter_sign;
            View toolBarChapterSign = ViewBindings.findChildViewById(rootView, id);
            if (toolBarChapterSign == null) {
                break missingId;
            }

            id = AppResources.id.tool_bar_chapter_title;
            TextView toolBarChapterTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolBarChapterTitle == null) {
                break missingId;
            }

            id = AppResources.id.tool_bar_row;
            ConstraintLayout toolBarRow = ViewBindings.findChildViewById(rootView, id);
            if (toolBarRow == null) {
                break missingId;
            }

            id = AppResources.id.tool_bar_row_sign;
            View toolBarRowSign = ViewBindings.findChildViewById(rootView, id);
            if (toolBarRowSign == null) {
                break missingId;
            }

            id = AppResources.id.tool_bar_row_title;
            TextView toolBarRowTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolBarRowTitle == null) {
                break missingId;
            }

            // The root is cast directly, so the layout's top element has to be a ConstraintLayout
            // for this line to succeed.
            return new ActivityDirectoryBinding((ConstraintLayout) rootView, directoryBack, directoryList,
                    toolBarBook, toolBarBookSign, toolBarBookTitle, toolBarChapter, toolBarChapterSign,
                    toolBarChapterTitle, toolBarRow, toolBarRowSign, toolBarRowTitle);
        }
        // The failing ID is converted to its full resource name and added to the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
