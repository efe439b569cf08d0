/*
 * Binds view_top_pray_card, a ConstraintLayout with a content text and an index text, into a
 * holder with typed fields. The inflate overloads create the tree and call bind. bind looks up
 * tvContent, then tvIndex, and throws a NullPointerException naming the first one missing.
 */
package com.ixrenex.labible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrenex.labible.AppResources;

public final class ViewTopPrayCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as AppCompatTextView, unlike tvIndex, so the view with this id must be that type or
     * the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final AppCompatTextView tvContent;

    @NonNull
    public final TextView tvIndex;

    private ViewTopPrayCardBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView tvContent, @NonNull TextView tvIndex) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.tvIndex = tvIndex;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewTopPrayCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewTopPrayCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params. addView attaches the root when requested,
        // so attachToParent true with a null parent fails there.
        View root = inflater.inflate(AppResources.layout.view_top_pray_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewTopPrayCardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = AppResources.id.tvContent;
            AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = AppResources.id.tvIndex;
            TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
            if (tvIndex == null) {
                break missingId;
            }

            return new ViewTopPrayCardBinding((ConstraintLayout) rootView, tvContent, tvIndex);
        }
        // id holds whichever lookup broke out. With tvContent absent, tvIndex is never checked and
        // the message names tvContent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
