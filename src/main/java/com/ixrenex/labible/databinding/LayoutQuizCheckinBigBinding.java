/*
 * Binds the five required children of the layout_quiz_checkin_big layout: three ImageViews and two
 * TextViews under a ConstraintLayout root. The inflate overloads create the root and pass it to
 * bind, which resolves the children in a fixed order and builds the immutable binding. Field
 * names, ids and lookup order are the same as in LayoutQuizCheckinSmallBinding; only the inflated
 * layout differs.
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
 * The wide day-seven cell of the check-in grid.
 */
public final class LayoutQuizCheckinBigBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivGold;

    @NonNull
    public final ImageView ivLight;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvDay;

    /**
     * Private, reached only from bind once every child is non-null.
     */
    private LayoutQuizCheckinBigBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg, @NonNull ImageView ivGold, @NonNull ImageView ivLight, @NonNull TextView tvCount, @NonNull TextView tvDay) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.ivGold = ivGold;
        this.ivLight = ivLight;
        this.tvCount = tvCount;
        this.tvDay = tvDay;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutQuizCheckinBigBinding inflate(@NonNull LayoutInflater inflater) {
        // The null parent means LayoutInflater ignores the root element's layout_ attributes.
        return inflate(inflater, null, false);
    }

    /**
     * The parent is used only for layout parameters unless attachToParent is true. In that case it
     * must not be null, or addView throws.
     */
    @NonNull
    public static LayoutQuizCheckinBigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's root, which bind needs. Attaching
        // happens by hand afterwards.
        View root = inflater.inflate(AppResources.layout.layout_quiz_checkin_big, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required child in a fixed order; the first one not found is named in the
     * exception. A root of another type throws ClassCastException.
     */
    @NonNull
    public static LayoutQuizCheckinBigBinding bind(@NonNull View rootView) {
        // Keeps the last id tried, so a break can report exactly which child is missing.
        int id;
        // Each break lands after this block and skips the return, so only a complete set of
        // children yields a binding.
        missingId: {
            id = AppResources.id.ivBg;
            ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = AppResources.id.ivGold;
            ImageView ivGold = ViewBindings.findChildViewById(rootView, id);
            if (ivGold == null) {
                break missingId;
            }

            id = AppResources.id.ivLight;
            ImageView ivLight = ViewBindings.findChildViewById(rootView, id);
            if (ivLight == null) {
                break missingId;
            }

            // If the layout had no tvCount, then ivBg, ivGold and ivLight would pass, id would
            // stay at tvCount, and the exception would name that id.
            id = AppResources.id.tvCount;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            id = AppResources.id.tvDay;
            TextView tvDay = ViewBindings.findChildViewById(rootView, id);
            if (tvDay == null) {
                break missingId;
            }

            return new LayoutQuizCheckinBigBinding((ConstraintLayout) rootView, ivBg, ivGold, ivLight, tvCount, tvDay);
        }
        // getResourceName turns the numeric id into a package:id/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
