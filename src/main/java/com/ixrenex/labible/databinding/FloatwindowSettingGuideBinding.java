/*
 * Gives typed access to the floating-window setting guide layout. It contains a content card,
 * launcher and close icons, a top background view, a Lottie animation view and four text views.
 * inflate passes the root to bind, which finds each child by id and throws naming the first one
 * missing. clContent is not looked up: bind takes it from the root itself, so clContent and
 * getRoot() return the same ConstraintLayout.
 */
package com.ixrenex.labible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ixrenex.labible.AppResources;

public final class FloatwindowSettingGuideBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView, so changes made through either field affect the same view.
     */
    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final ConstraintLayout contentCard;

    @NonNull
    public final AppCompatImageView ivAppLauncher;

    @NonNull
    public final AppCompatImageView ivClose;

    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View ivTopBg;

    /**
     * Animation view from the Lottie library, found by the lavButton id like the other children.
     */
    @NonNull
    public final LottieAnimationView lavButton;

    @NonNull
    public final AppCompatTextView tvAppName;

    @NonNull
    public final AppCompatTextView tvFaithTip;

    @NonNull
    public final AppCompatTextView tvTipsContent;

    @NonNull
    public final AppCompatTextView tvTipsSecond;

    @NonNull
    public static FloatwindowSettingGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is used only for layout params during inflation. When attachToParent is true, parent
     * must not be null for the later addView.
     */
    @NonNull
    public static FloatwindowSettingGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(AppResources.layout.floatwindow_setting_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private FloatwindowSettingGuideBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout contentCard,
            @NonNull AppCompatImageView ivAppLauncher, @NonNull AppCompatImageView ivClose,
            @NonNull View ivTopBg, @NonNull LottieAnimationView lavButton,
            @NonNull AppCompatTextView tvAppName, @NonNull AppCompatTextView tvFaithTip,
            @NonNull AppCompatTextView tvTipsContent, @NonNull AppCompatTextView tvTipsSecond) {
        this.rootView = rootView;
        this.clContent = clContent;
        this.contentCard = contentCard;
        this.ivAppLauncher = ivAppLauncher;
        this.ivClose = ivClose;
        this.ivTopBg = ivTopBg;
        this.lavButton = lavButton;
        this.tvAppName = tvAppName;
        this.tvFaithTip = tvFaithTip;
        this.tvTipsContent = tvTipsContent;
        this.tvTipsSecond = tvTipsSecond;
    }

    /**
     * Lookups run from content_card to tv_tips_second, and the first absent id ends the block. For
     * example, missing both iv_close and tv_app_name reports iv_close.
     */
    @NonNull
    public static FloatwindowSettingGuideBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root cast happens before any lookup. A root that is not a ConstraintLayout
            // throws ClassCastException here, before a missing id could be reported.
            ConstraintLayout clContent = (ConstraintLayout) rootView;

            id = AppResources.id.content_card;
            ConstraintLayout contentCard = ViewBindings.findChildViewById(rootView, id);
            if (contentCard == null) {
                break missingId;
            }

            id = AppResources.id.iv_app_launcher;
            AppCompatImageView ivAppLauncher = ViewBindings.findChildViewById(rootView, id);
            if (ivAppLauncher == null) {
                break missingId;
            }

            id = AppResources.id.iv_close;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = AppResources.id.iv_top_bg;
            // Stored as a View, so any view type with this id passes.
            View ivTopBg = ViewBindings.findChildViewById(rootView, id);
            if (ivTopBg == null) {
                break missingId;
            }

            id = AppResources.id.lavButton;
            LottieAnimationView lavButton = ViewBindings.findChildViewById(rootView, id);
            if (lavButton == null) {
                break missingId;
            }

            id = AppResources.id.tv_app_name;
            AppCompatTextView tvAppName = ViewBindings.findChildViewById(rootView, id);
            if (tvAppName == null) {
                break missingId;
            }

            id = AppResources.id.tv_faith_tip;
            AppCompatTextView tvFaithTip = ViewBindings.findChildViewById(rootView, id);
            if (tvFaithTip == null) {
                break missingId;
            }

            id = AppResources.id.tv_tips_content;
            AppCompatTextView tvTipsContent = ViewBindings.findChildViewById(rootView, id);
            if (tvTipsContent == null) {
                break missingId;
            }

            id = AppResources.id.tv_tips_second;
            AppCompatTextView tvTipsSecond = ViewBindings.findChildViewById(rootView, id);
            if (tvTipsSecond == null) {
                break missingId;
            }

            // rootView is cast again to fill the private root field, which makes it the same
            // object as clContent.
            return new FloatwindowSettingGuideBinding((ConstraintLayout) rootView, clContent, contentCard,
                    ivAppLauncher, ivClose, ivTopBg, lavButton, tvAppName, tvFaithTip, tvTipsContent, tvTipsSecond);
        }
        // Reports the resource name of the id held by the last failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
