/*
 * Collects the views of the layout_listen_notification layout resource into one holder with final
 * fields. A caller can inflate the layout through either inflate method, both of which end in
 * bind, or can call bind on a view it already has. bind looks up each required child by ID and
 * builds the holder only when every lookup succeeds, so each public field is non-null once an
 * instance exists. If a lookup fails, bind throws and names the first ID it could not find.
 */
package com.ixrenex.labible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrenex.labible.AppResources;

public final class LayoutListenNotificationBinding implements ViewBinding {
    @NonNull
    public final ImageView ivBg;
    @NonNull
    public final ImageView ivCenter;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivDisk;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final ImageView ivLeft;
    @NonNull
    public final ImageView ivPlay;
    @NonNull
    public final ImageView ivRight;

    /**
     * Not a separate child: bind fills this with the root view itself, so it is the same object
     * that getRoot returns.
     */
    @NonNull
    public final RelativeLayout llContainer;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvRef;
    /**
     * Top view of the layout, which bind casts to RelativeLayout, so the layout's outermost
     * element must be one.
     */
    @NonNull
    private final RelativeLayout rootView;

    private LayoutListenNotificationBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBg, @NonNull ImageView ivCenter, @NonNull ImageView ivClose, @NonNull ImageView ivDisk, @NonNull ImageView ivIcon, @NonNull ImageView ivLeft, @NonNull ImageView ivPlay, @NonNull ImageView ivRight, @NonNull RelativeLayout llContainer, @NonNull TextView tvContent, @NonNull TextView tvRef) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.ivCenter = ivCenter;
        this.ivClose = ivClose;
        this.ivDisk = ivDisk;
        this.ivIcon = ivIcon;
        this.ivLeft = ivLeft;
        this.ivPlay = ivPlay;
        this.ivRight = ivRight;
        this.llContainer = llContainer;
        this.tvContent = tvContent;
        this.tvRef = tvRef;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutListenNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root gets no layout parameters from a container and stays
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutListenNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, and attaching is done by hand below. With
        // attachToRoot set to true, inflate would return the parent instead of the layout root,
        // and bind would then search the wrong view.
        View view = inflater.inflate(AppResources.layout.layout_listen_notification, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, because this call is
            // made on parent.
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LayoutListenNotificationBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when the chain falls through it still holds the
        // ID of the first view that was not found. Later views are not searched for, so only one
        // missing ID is ever reported. findChildViewById returns null when nothing below rootView
        // matches. A match of a different class fails its cast at the assignment.
        int id = AppResources.id.ivBg;
        ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
        if (ivBg != null) {
            id = AppResources.id.ivCenter;
            ImageView ivCenter = ViewBindings.findChildViewById(rootView, id);
            if (ivCenter != null) {
                id = AppResources.id.ivClose;
                ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
                if (ivClose != null) {
                    id = AppResources.id.ivDisk;
                    ImageView ivDisk = ViewBindings.findChildViewById(rootView, id);
                    if (ivDisk != null) {
                        id = AppResources.id.ivIcon;
                        ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
                        if (ivIcon != null) {
                            id = AppResources.id.ivLeft;
                            ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
                            if (ivLeft != null) {
                                id = AppResources.id.ivPlay;
                                ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
                                if (ivPlay != null) {
                                    id = AppResources.id.ivRight;
                                    ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
                                    if (ivRight != null) {
                                        // The container is the root itself, not a looked-up child.
                                        // This cast throws ClassCastException if the root is not a
                                        // RelativeLayout.
                                        RelativeLayout llContainer = (RelativeLayout) rootView;
                                        id = AppResources.id.tvContent;
                                        TextView tvContent = ViewBindings.findChildViewById(rootView, id);
                                        if (tvContent != null) {
                                            id = AppResources.id.tvRef;
                                            TextView tvRef = ViewBindings.findChildViewById(rootView, id);
                                            if (tvRef != null) {
                                                return new LayoutListenNotificationBinding((RelativeLayout) rootView, ivBg, ivCenter, ivClose, ivDisk, ivIcon, ivLeft, ivPlay, ivRight, llContainer, tvContent, tvRef);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if ivIcon is absent, the first
        // four lookups succeed and id holds AppResources.id.ivIcon. The message then ends with
        // that ID's full resource name from getResourceName, in the form package:id/entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
