/*
 * Collects the views of the layout_native_ad layout resource into one holder with final fields.
 * Both inflate methods inflate the layout root without attaching it, add it to the parent only on
 * request, and then delegate to bind. bind looks up the required children by ID in a fixed nested
 * order, each with the exact class its field declares, including an ATNativeImageView logo. Only
 * after every lookup succeeds does it treat the root itself as the ConstraintLayout container and
 * build the instance. A missing child stops the chain and throws an exception naming that child's
 * ID.
 */
package com.ixrenex.labible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.anythink.nativead.api.ATNativeImageView;
import com.ixrenex.labible.AppResources;

public final class LayoutNativeAdBinding implements ViewBinding {
    @NonNull
    public final FrameLayout nativeAdContentImageArea;
    /**
     * Declared as AppCompatTextView, as is nativeAdInstallBtn, so the views under these IDs must
     * be that class for the casts in bind to succeed.
     */
    @NonNull
    public final AppCompatTextView nativeAdDesc;
    @NonNull
    public final TextView nativeAdFrom;
    @NonNull
    public final FrameLayout nativeAdImage;
    @NonNull
    public final AppCompatTextView nativeAdInstallBtn;
    /**
     * Must be an ATNativeImageView in the layout. A view of any other class under native_ad_logo
     * fails its cast during bind.
     */
    @NonNull
    public final ATNativeImageView nativeAdLogo;
    @NonNull
    public final FrameLayout nativeAdLogoContainer;
    @NonNull
    public final TextView nativeAdTitle;
    @NonNull
    public final AppCompatImageView nativeSelfAdLogo;
    /**
     * Set to the root view itself rather than a found child, so it is the same ConstraintLayout
     * that getRoot returns.
     */
    @NonNull
    public final ConstraintLayout nativeSelfrenderView;
    /**
     * Top view of the layout. bind casts the given view to ConstraintLayout, so the layout must
     * start with one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    private LayoutNativeAdBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull FrameLayout nativeAdContentImageArea,
                                  @NonNull AppCompatTextView nativeAdDesc,
                                  @NonNull TextView nativeAdFrom,
                                  @NonNull FrameLayout nativeAdImage,
                                  @NonNull AppCompatTextView nativeAdInstallBtn,
                                  @NonNull ATNativeImageView nativeAdLogo,
                                  @NonNull FrameLayout nativeAdLogoContainer,
                                  @NonNull TextView nativeAdTitle,
                                  @NonNull AppCompatImageView nativeSelfAdLogo,
                                  @NonNull ConstraintLayout nativeSelfrenderView) {
        this.rootView = rootView;
        this.nativeAdContentImageArea = nativeAdContentImageArea;
        this.nativeAdDesc = nativeAdDesc;
        this.nativeAdFrom = nativeAdFrom;
        this.nativeAdImage = nativeAdImage;
        this.nativeAdInstallBtn = nativeAdInstallBtn;
        this.nativeAdLogo = nativeAdLogo;
        this.nativeAdLogoContainer = nativeAdLogoContainer;
        this.nativeAdTitle = nativeAdTitle;
        this.nativeSelfAdLogo = nativeSelfAdLogo;
        this.nativeSelfrenderView = nativeSelfrenderView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root receives no container layout parameters and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNativeAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated with attachToRoot false, so the returned view is the layout root that
        // bind expects. Passing true would return the parent instead.
        View view = inflater.inflate(AppResources.layout.layout_native_ad, parent, false);
        if (attachToParent) {
            // attachToParent set to true needs a non-null parent, because addView is called on it.
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LayoutNativeAdBinding bind(@NonNull View rootView) {
        // id is set before every lookup, so that when a null result ends the chain, id still
        // identifies that missing view. Lookups after the first miss are skipped.
        int id = AppResources.id.native_ad_content_image_area;
        FrameLayout contentImageArea = ViewBindings.findChildViewById(rootView, id);
        if (contentImageArea != null) {
            id = AppResources.id.native_ad_desc;
            AppCompatTextView desc = ViewBindings.findChildViewById(rootView, id);
            if (desc != null) {
                id = AppResources.id.native_ad_from;
                TextView from = ViewBindings.findChildViewById(rootView, id);
                if (from != null) {
                    id = AppResources.id.native_ad_image;
                    FrameLayout image = ViewBindings.findChildViewById(rootView, id);
                    if (image != null) {
                        id = AppResources.id.native_ad_install_btn;
                        AppCompatTextView installBtn = ViewBindings.findChildViewById(rootView, id);
                        if (installBtn != null) {
                            id = AppResources.id.native_ad_logo;
                            ATNativeImageView logo = ViewBindings.findChildViewById(rootView, id);
                            if (logo != null) {
                                id = AppResources.id.native_ad_logo_container;
                                FrameLayout logoContainer = ViewBindings.findChildViewById(rootView, id);
                                if (logoContainer != null) {
                                    id = AppResources.id.native_ad_title;
                                    TextView title = ViewBindings.findChildViewById(rootView, id);
                                    if (title != null) {
                                        id = AppResources.id.native_self_ad_logo;
                                        AppCompatImageView selfLogo = ViewBindings.findChildViewById(rootView, id);
                                        if (selfLogo != null) {
                                            // The root is cast only after all nine child lookups
                                            // succeed. A root that is not a ConstraintLayout and
                                            // is also missing a child therefore produces the
                                            // missing-view exception, not a ClassCastException.
                                            ConstraintLayout selfRenderView = (ConstraintLayout) rootView;
                                            return new LayoutNativeAdBinding((ConstraintLayout) rootView, contentImageArea, desc, from, image, installBtn, logo, logoContainer, title, selfLogo, selfRenderView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup. For example, if native_ad_title is absent, the seven
        // lookups before it succeed and id holds AppResources.id.native_ad_title. The message then
        // ends with that ID's full name from getResourceName, in the form package:id/entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
