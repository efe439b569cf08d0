/*
 * Gives typed access to the book entry of the directory list, which has a selection image and a
 * title text. Both inflate methods end in bind. bind requires both children and a ConstraintLayout
 * root, and throws with the name of the first child it cannot find.
 */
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

import com.ixrenex.labible.AppResources;

/**
 * 目录条目，书卷
 */
public final class DirectoryItemBookBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView directoryBookItemSelect;

    @NonNull
    public final TextView directoryBookItemTitle;

    @NonNull
    public static DirectoryItemBookBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches the root; parent only shapes its layout params. Attachment is a
     * separate addView, which requires a non-null parent.
     */
    @NonNull
    public static DirectoryItemBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(AppResources.layout.directory_item_book, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private DirectoryItemBookBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView directoryBookItemSelect, @NonNull TextView directoryBookItemTitle) {
        this.rootView = rootView;
        this.directoryBookItemSelect = directoryBookItemSelect;
        this.directoryBookItemTitle = directoryBookItemTitle;
    }

    /**
     * Looks up the selection image before the title, so when both are missing the error names
     * directory_book_item_select. A view found under one of these ids but of another type throws
     * ClassCastException at assignment.
     */
    @NonNull
    public static DirectoryItemBookBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = AppResources.id.directory_book_item_select;
            ImageView directoryBookItemSelect = ViewBindings.findChildViewById(rootView, id);
            if (directoryBookItemSelect == null) {
                break missingId;
            }

            id = AppResources.id.directory_book_item_title;
            TextView directoryBookItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (directoryBookItemTitle == null) {
                break missingId;
            }

            return new DirectoryItemBookBinding((ConstraintLayout) rootView, directoryBookItemSelect,
                    directoryBookItemTitle);
        }
        // Builds the message from the resource name of whichever id failed last, taken from id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
