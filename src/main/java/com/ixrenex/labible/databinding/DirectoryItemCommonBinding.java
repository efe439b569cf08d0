/*
 * Gives typed access to the common directory entry layout, whose only required child is a title
 * text view. inflate creates the tree and passes its root to bind. bind returns an instance when
 * the title exists and otherwise throws, naming directory_item_title.
 */
package com.ixrenex.labible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrenex.labible.AppResources;

/**
 * 目录条目，通用
 */
public final class DirectoryItemCommonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView directoryItemTitle;

    @NonNull
    public static DirectoryItemCommonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent gives layout params only. The root is attached with addView only when attachToParent
     * is true, which then requires a non-null parent.
     */
    @NonNull
    public static DirectoryItemCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(AppResources.layout.directory_item_common, parent, false);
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

    private DirectoryItemCommonBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView directoryItemTitle) {
        this.rootView = rootView;
        this.directoryItemTitle = directoryItemTitle;
    }

    /**
     * A single lookup: finding the title builds the instance. The root must be a ConstraintLayout,
     * or the cast throws ClassCastException.
     */
    @NonNull
    public static DirectoryItemCommonBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = AppResources.id.directory_item_title;
            TextView directoryItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (directoryItemTitle == null) {
                break missingId;
            }

            return new DirectoryItemCommonBinding((ConstraintLayout) rootView, directoryItemTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
