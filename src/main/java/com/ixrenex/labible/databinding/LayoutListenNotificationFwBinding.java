/*
 * Collects the views of the layout_listen_notification_fw layout resource into one holder with
 * final fields. It has the same structure as the plain listen binding, with an extra app_icon
 * image, a close image found under iv_close_fw, and two ShapeableImageView children. Both inflate
 * methods inflate without attaching, optionally add the view to the parent, and then pass it to
 * bind. bind resolves every required child by ID in a fixed order. It returns an instance only
 * when all of them exist, and otherwise throws for the first one missing, so a successful result
 * never has a null field.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.ixrenex.labible.AppResources;

public final class LayoutListenNotificationFwBinding implements ViewBinding {
    @NonNull
    public final ImageView appIcon;
    /**
     * Typed as ShapeableImageView, like ivCenter, so the view under this ID must be that class or
     * a subclass, or the cast in bind fails.
     */
    @NonNull
    public final ShapeableImageView ivBg;
    @NonNull
    public final ShapeableImageView ivCenter;
    /**
     * Filled from the resource ID iv_close_fw rather than an ID matching the field name.
     */
    @NonNull
    public final ImageView ivCloseFw;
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
     * Holds the root view itself rather than a found child, so it is the same object as rootView
     * and getRoot.
     */
    @NonNull
    public final RelativeLayout llContainer;
    @NonNull
    public final TextView tvReadingContent;
    @NonNull
    public final TextView tvReadingRef;
    /**
     * The inflated layout's top view. bind casts the given view to RelativeLayout, so the layout
     * must start with one.
     */
    @NonNull
    private final RelativeLayout rootView;

    private LayoutListenNotificationFwBinding(@NonNull RelativeLayout rootView, @NonNull ImageView appIcon,
                                              @NonNull ShapeableImageView ivBg, @NonNull ShapeableImageView ivCenter,
                                              @NonNull ImageView ivCloseFw, @NonNull ImageView ivDisk,
                                              @NonNull ImageView ivIcon, @NonNull ImageView ivLeft,
                                              @NonNull ImageView ivPlay, @NonNull ImageView ivRight,
                                              @NonNull RelativeLayout llContainer, @NonNull TextView tvReadingContent,
                                              @NonNull TextView tvReadingRef) {
        this.rootView = rootView;
        this.appIcon = appIcon;
        this.ivBg = ivBg;
        this.ivCenter = ivCenter;
        this.ivCloseFw = ivCloseFw;
        this.ivDisk = ivDisk;
        this.ivIcon = ivIcon;
        this.ivLeft = ivLeft;
        this.ivPlay = ivPlay;
        this.ivRight = ivRight;
        this.llContainer = llContainer;
        this.tvReadingContent = tvReadingContent;
        this.tvReadingRef = tvReadingRef;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutListenNotificationFwBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no container layout parameters are applied and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutListenNotificationFwBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the returned view is the layout root and not the
        // parent. That is the view bind needs to search.
        View view = inflater.inflate(AppResources.layout.layout_listen_notification_fw, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null because addView is called on
            // it.
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LayoutListenNotificationFwBinding bind(@NonNull View rootView) {
        // Each step stores its ID in id before the lookup. If the nested chain exits early, id
        // therefore still names the view that was missing. Views after the first missing one are
        // never looked up.
        int id = AppResources.id.app_icon;
        ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
        if (appIcon != null) {
            id = AppResources.id.ivBg;
            // The generic result of findChildViewById is cast to ShapeableImageView here, so a
            // plain ImageView with this ID throws ClassCastException rather than falling through
            // to the missing-view error.
            ShapeableImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg != null) {
                id = AppResources.id.ivCenter;
                ShapeableImageView ivCenter = ViewBindings.findChildViewById(rootView, id);
                if (ivCenter != null) {
                    id = AppResources.id.iv_close_fw;
                    ImageView ivCloseFw = ViewBindings.findChildViewById(rootView, id);
                    if (ivCloseFw != null) {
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
                                            // The container is the root cast to RelativeLayout,
                                            // not a child lookup. It throws ClassCastException for
                                            // any other root type.
                                            RelativeLayout llContainer = (RelativeLayout) rootView;
                                            id = AppResources.id.tvReadingContent;
                                            TextView tvReadingContent = ViewBindings.findChildViewById(rootView, id);
                                            if (tvReadingContent != null) {
                                                id = AppResources.id.tvReadingRef;
                                                TextView tvReadingRef = ViewBindings.findChildViewById(rootView, id);
                                                if (tvReadingRef != null) {
                                                    return new LayoutListenNotificationFwBinding(
                                                            (RelativeLayout) rootView, appIcon, ivBg, ivCenter,
                                                            ivCloseFw, ivDisk, ivIcon, ivLeft, ivPlay, ivRight,
                                                            llContainer, tvReadingContent, tvReadingRef);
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
        }
        // Only reached after a null lookup. For example, if tvReadingContent is absent, ten
        // lookups succeed first, id holds AppResources.id.tvReadingContent, and the message ends
        // with that ID's full name from getResourceName, in the form package:id/entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
