/*
 * Wraps view_default_toolbar, a ConstraintLayout with an icon and a title text, into a holder with
 * typed fields. The inflate overloads create the tree and pass it to bind. bind looks up ivIcon,
 * then tvTitle, and either builds the holder or throws for the first one missing.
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

public final class ViewDefaultToolbarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvTitle;

    private ViewDefaultToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDefaultToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewDefaultToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false leaves attachment to addView below, while the parent still supplies layout
        // params. A null parent with attachToParent true fails at addView.
        View root = inflater.inflate(AppResources.layout.view_default_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewDefaultToolbarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // ivIcon is checked first, so when both views are absent the error names ivIcon, not
            // tvTitle.
            id = AppResources.id.ivIcon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = AppResources.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The ConstraintLayout cast comes after both lookups, so a wrong root type shows up as
            // ClassCastException only when every child was found.
            return new ViewDefaultToolbarBinding((ConstraintLayout) rootView, ivIcon, tvTitle);
        }
        // Converts the failing id into its package:id/name string so the exception says which view
        // the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
