/*
 * Binds the views of layout_stick_notification into one holder with public final fields for its
 * containers and text views. The inflate overloads create the tree and delegate to bind. bind
 * walks a fixed list of ids and either returns a complete holder or throws for the first id it
 * cannot find. The fields are set once in the private constructor, so a holder always mirrors the
 * tree it was bound to.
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

public final class LayoutStickNotificationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Not looked up by id: bind stores the root itself here, so this field and getRoot() return
     * the same LinearLayout.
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

    private LayoutStickNotificationBinding(@NonNull LinearLayout rootView,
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
    public static LayoutStickNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is given to the inflater only for layout params, with attachment left to addView.
     * Passing true with a null parent therefore fails at addView after inflation.
     */
    @NonNull
    public static LayoutStickNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(AppResources.layout.layout_stick_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutStickNotificationBinding bind(@NonNull View rootView) {
        // Kept outside the labeled block so the id of the failing lookup survives the break and
        // can be turned into a readable name.
        int id;
        missingId: {
            // A root of another type throws ClassCastException here, before any child lookup.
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

            // rootView and llContainer receive the same view, so either reference reaches the top
            // LinearLayout.
            return new LayoutStickNotificationBinding((LinearLayout) rootView, llContainer, llPray,
                    llRead, tvAmen, tvMinutes, tvRead, tvTimes, vDot);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:id/name form for the message, and throws if the id has no resource entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
