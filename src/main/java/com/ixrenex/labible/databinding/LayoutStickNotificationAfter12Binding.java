/*
 * Holds typed references to the views of layout_stick_notification_after_12, so callers reach its
 * two LinearLayout groups and five TextViews without repeated lookups. Either inflate overload
 * builds the view tree and passes it to bind, which fetches each required child by id and builds
 * the immutable holder. bind can also be called directly on a tree inflated elsewhere. A missing
 * child stops binding with a NullPointerException naming that id, so a partly filled holder is
 * never returned.
 */
package com.ixrenex.labible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrenex.labible.AppResources;

public final class LayoutStickNotificationAfter12Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Points at the same object as the root, because bind casts the root itself instead of looking
     * up a child view.
     */
    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final LinearLayout llPray;

    @NonNull
    public final LinearLayout llRead;

    @NonNull
    public final TextView tvAmen;

    @NonNull
    public final TextView tvMinutes;

    @NonNull
    public final TextView tvRead;

    @NonNull
    public final TextView tvTimes;

    @NonNull
    public final TextView vDot;

    private LayoutStickNotificationAfter12Binding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llContainer, @NonNull LinearLayout llPray,
            @NonNull LinearLayout llRead, @NonNull TextView tvAmen, @NonNull TextView tvMinutes,
            @NonNull TextView tvRead, @NonNull TextView tvTimes, @NonNull TextView vDot) {
        this.rootView = rootView;
        this.llContainer = llContainer;
        this.llPray = llPray;
        this.llRead = llRead;
        this.tvAmen = tvAmen;
        this.tvMinutes = tvMinutes;
        this.tvRead = tvRead;
        this.tvTimes = tvTimes;
        this.vDot = vDot;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutStickNotificationAfter12Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with the parent so the root gets that parent's layout params, but passes false so
     * the inflater does not attach it. addView attaches it instead, which needs a non-null parent
     * whenever attachToParent is true.
     */
    @NonNull
    public static LayoutStickNotificationAfter12Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(AppResources.layout.layout_stick_notification_after_12, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutStickNotificationAfter12Binding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so that after a break it still holds the id
        // that failed, which the error message then names.
        int id;
        missingId: {
            // The cast runs before any lookup, so a root that is not a LinearLayout fails with
            // ClassCastException instead of the missing-id error.
            LinearLayout llContainer = (LinearLayout) rootView;

            id = AppResources.id.llPray;
            LinearLayout llPray = ViewBindings.findChildViewById(rootView, id);
            if (llPray == null) {
                break missingId;
            }

            id = AppResources.id.llRead;
            LinearLayout llRead = ViewBindings.findChildViewById(rootView, id);
            if (llRead == null) {
                break missingId;
            }

            id = AppResources.id.tvAmen;
            TextView tvAmen = ViewBindings.findChildViewById(rootView, id);
            if (tvAmen == null) {
                break missingId;
            }

            id = AppResources.id.tvMinutes;
            TextView tvMinutes = ViewBindings.findChildViewById(rootView, id);
            if (tvMinutes == null) {
                break missingId;
            }

            id = AppResources.id.tvRead;
            TextView tvRead = ViewBindings.findChildViewById(rootView, id);
            if (tvRead == null) {
                break missingId;
            }

            id = AppResources.id.tvTimes;
            TextView tvTimes = ViewBindings.findChildViewById(rootView, id);
            if (tvTimes == null) {
                break missingId;
            }

            id = AppResources.id.vDot;
            TextView vDot = ViewBindings.findChildViewById(rootView, id);
            if (vDot == null) {
                break missingId;
            }

            return new LayoutStickNotificationAfter12Binding((LinearLayout) rootView, llContainer,
                    llPray, llRead, tvAmen, tvMinutes, tvRead, tvTimes, vDot);
        }
        // Lookups run in field order, so only the first absent view is reported. For example, if
        // tvAmen and vDot are both missing, the message names tvAmen, in the resource's
        // package:id/name form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
