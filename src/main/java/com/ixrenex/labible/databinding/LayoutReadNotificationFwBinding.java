/*
 * Binds layout_read_notification_fw to typed references. inflate expands the layout without
 * attaching and passes its root to bind, which requires the close ImageView and the minutes
 * TextView and builds the holder around the ConstraintLayout root. Callers read tvMinutes and
 * ivCloseFw straight from the final fields.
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
 * The today's-reading float window: the minutes read and its close button.
 */
public final class LayoutReadNotificationFwBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivCloseFw;

    @NonNull
    public final TextView tvMinutes;

    private LayoutReadNotificationFwBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCloseFw, @NonNull TextView tvMinutes) {
        this.rootView = rootView;
        this.ivCloseFw = ivCloseFw;
        this.tvMinutes = tvMinutes;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutReadNotificationFwBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the view is created standalone and never added
        // anywhere here.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutReadNotificationFwBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false even when attaching, because inflate would then return the
        // parent instead of the layout's root, and bind must receive the root.
        View root = inflater.inflate(AppResources.layout.layout_read_notification_fw, parent, false);
        if (attachToParent) {
            // parent may only be null when attachToParent is false; otherwise this line throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required child in a fixed order; the first one not found is named in the
     * exception. A root of another type throws ClassCastException.
     */
    @NonNull
    public static LayoutReadNotificationFwBinding bind(@NonNull View rootView) {
        int id;
        // Setting id before each findChildViewById lets the code after the block report exactly
        // which lookup failed.
        missingId: {
            id = AppResources.id.iv_close_fw;
            ImageView ivCloseFw = ViewBindings.findChildViewById(rootView, id);
            if (ivCloseFw == null) {
                break missingId;
            }

            id = AppResources.id.tvMinutes;
            TextView tvMinutes = ViewBindings.findChildViewById(rootView, id);
            if (tvMinutes == null) {
                break missingId;
            }

            return new LayoutReadNotificationFwBinding((ConstraintLayout) rootView, ivCloseFw, tvMinutes);
        }
        // Reached only by a break. With iv_close_fw present and tvMinutes absent, id holds
        // tvMinutes and its full resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
