/*
 * Wraps view_mine_option, a LinearLayout row with a leading icon, a name and an end image, into a
 * typed holder. inflate creates the tree and delegates to bind. bind requires all three children
 * and throws a NullPointerException naming the first id it cannot find.
 */
package com.ixrenex.labible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrenex.labible.AppResources;

public final class ViewMineOptionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivEnd;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvName;

    private ViewMineOptionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEnd,
            @NonNull ImageView ivIcon, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivEnd = ivEnd;
        this.ivIcon = ivIcon;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMineOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMineOptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root itself. addView does so when attachToParent is
        // true, which needs a non-null parent.
        View root = inflater.inflate(AppResources.layout.view_mine_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewMineOptionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups go ivEnd, ivIcon, tvName, and that order decides which id is reported when
            // several are missing.
            id = AppResources.id.ivEnd;
            ImageView ivEnd = ViewBindings.findChildViewById(rootView, id);
            if (ivEnd == null) {
                break missingId;
            }

            id = AppResources.id.ivIcon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = AppResources.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // The LinearLayout cast happens only after all three lookups succeed, so a wrong root
            // type appears as ClassCastException rather than the missing-id error.
            return new ViewMineOptionBinding((LinearLayout) rootView, ivEnd, ivIcon, tvName);
        }
        // Reached only by a break, with id still holding the failed lookup's id, which
        // getResourceName renders as package:id/name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
