/*
 * Binds view_home_jump_card into a holder exposing the root as clRoot plus two images and two text
 * views. inflate builds the tree and calls bind. bind casts the root, then looks up each required
 * child in a fixed order. The first child it cannot find ends binding with a NullPointerException
 * naming its id. Otherwise the private constructor fills every final field once.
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

public final class ViewHomeJumpCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The same object as rootView, because bind assigns the cast root here instead of searching
     * for a child with this id.
     */
    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final ImageView iconBottom;

    @NonNull
    public final ImageView ivBgIcon;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final TextView tvTitle;

    private ViewHomeJumpCardBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clRoot, @NonNull ImageView iconBottom,
            @NonNull ImageView ivBgIcon, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.iconBottom = iconBottom;
        this.ivBgIcon = ivBgIcon;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewHomeJumpCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewHomeJumpCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params while the inflater leaves the root unattached. addView
        // then attaches it only when asked, which needs a non-null parent.
        View root = inflater.inflate(AppResources.layout.view_home_jump_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewHomeJumpCardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Casting first means a root that is not a ConstraintLayout throws ClassCastException
            // before any child lookup.
            ConstraintLayout clRoot = (ConstraintLayout) rootView;

            // The resource id is icon_bottom while the field is iconBottom, so renaming either
            // side means changing this lookup.
            id = AppResources.id.icon_bottom;
            ImageView iconBottom = ViewBindings.findChildViewById(rootView, id);
            if (iconBottom == null) {
                break missingId;
            }

            id = AppResources.id.ivBgIcon;
            ImageView ivBgIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivBgIcon == null) {
                break missingId;
            }

            id = AppResources.id.tvSubTitle;
            TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }

            id = AppResources.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ViewHomeJumpCardBinding((ConstraintLayout) rootView, clRoot, iconBottom,
                    ivBgIcon, tvSubTitle, tvTitle);
        }
        // id holds the last id tried. For example, if only tvSubTitle is missing, the icon lookups
        // pass and the message names tvSubTitle in package:id/name form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
