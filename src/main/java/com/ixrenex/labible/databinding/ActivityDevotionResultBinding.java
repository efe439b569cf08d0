/*
 * Holds typed references to the views of the devotion result layout so callers can reach them
 * without repeated ID lookups. Both inflate overloads load the layout and pass its root to bind.
 * bind looks up twelve descendant views by ID, wraps the included ad layout in its own
 * LayoutNativeAdBinding, and only then calls the private constructor. If any lookup fails, bind
 * throws before an instance exists and names the first missing ID, so every public field of a
 * returned binding is non-null.
 */
package com.ixrenex.labible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.anythink.nativead.api.ATNativeAdView;
import com.ixrenex.labible.AppResources;
import com.ixrenex.labible.module.pray.widget.WeaklyActivityTracker;

public final class ActivityDevotionResultBinding implements ViewBinding {
    /**
     * Root of the inflated layout, kept private and exposed only through getRoot; bind casts it to
     * ConstraintLayout, so a layout with a different root type fails there with a
     * ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clResultNativeAdView;

    @NonNull
    public final ImageView devotionResultBack;

    @NonNull
    public final WeaklyActivityTracker devotionWeaklyTracker;

    /**
     * Holds a nested binding for the included layout rather than its raw View, so that layout's
     * inner views are reached through the nested object's fields.
     */
    @NonNull
    public final LayoutNativeAdBinding iclLayoutNativeAd;

    @NonNull
    public final ImageView ivTop;

    @NonNull
    public final AppCompatImageView nativeAdClose;

    @NonNull
    public final AppCompatTextView quizAnswer1;

    @NonNull
    public final AppCompatTextView quizAnswer2;

    @NonNull
    public final LinearLayoutCompat resultCardBg;

    @NonNull
    public final ATNativeAdView resultNativeAdView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView vQuizContent;

    /**
     * Private, so instances come only from bind, which checks every argument for null before
     * calling; the constructor itself only stores them.
     */
    private ActivityDevotionResultBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clResultNativeAdView, @NonNull ImageView devotionResultBack,
            @NonNull WeaklyActivityTracker devotionWeaklyTracker, @NonNull LayoutNativeAdBinding iclLayoutNativeAd,
            @NonNull ImageView ivTop, @NonNull AppCompatImageView nativeAdClose,
            @NonNull AppCompatTextView quizAnswer1, @NonNull AppCompatTextView quizAnswer2,
            @NonNull LinearLayoutCompat resultCardBg, @NonNull ATNativeAdView resultNativeAdView,
            @NonNull TextView tvTitle, @NonNull TextView vQuizContent) {
        this.rootView = rootView;
        this.clResultNativeAdView = clResultNativeAdView;
        this.devotionResultBack = devotionResultBack;
        this.devotionWeaklyTracker = devotionWeaklyTracker;
        this.iclLayoutNativeAd = iclLayoutNativeAd;
        this.ivTop = ivTop;
        this.nativeAdClose = nativeAdClose;
        this.quizAnswer1 = quizAnswer1;
        this.quizAnswer2 = quizAnswer2;
        this.resultCardBg = resultCardBg;
        this.resultNativeAdView = resultNativeAdView;
        this.tvTitle = tvTitle;
        this.vQuizContent = vQuizContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no LayoutParams from a container
     * until someone adds it to one.
     */
    @NonNull
    public static ActivityDevotionResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDevotionResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes attachToRoot as false so LayoutInflater returns the layout's own root
        // rather than the parent, while parent can still supply the root's LayoutParams; attaching
        // is then done by hand below.
        View root = inflater.inflate(AppResources.layout.activity_devotion_result, parent, false);
        // The parent is dereferenced when attachToParent is true, so a non-null parent is required
        // in that case.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDevotionResultBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so that a missing view can be reported by name.
        int id;
        // A failed lookup breaks out of this labelled block, skipping the return and falling
        // through to the throw with id still holding the ID that failed. Lookups run in a fixed
        // order, so only the first absent view is reported: if result_card_bg and tv_title were
        // both missing, the message would name result_card_bg.
        missingId: {
            id = AppResources.id.cl_result_native_ad_view;
            // findChildViewById searches the root's descendants but not the root itself, and its
            // generic result takes the declared local type.
            ConstraintLayout clResultNativeAdView = ViewBindings.findChildViewById(rootView, id);
            if (clResultNativeAdView == null) {
                break missingId;
            }

            id = AppResources.id.devotion_result_back;
            ImageView devotionResultBack = ViewBindings.findChildViewById(rootView, id);
            if (devotionResultBack == null) {
                break missingId;
            }

            id = AppResources.id.devotion_weakly_tracker;
            WeaklyActivityTracker devotionWeaklyTracker = ViewBindings.findChildViewById(rootView, id);
            if (devotionWeaklyTracker == null) {
                break missingId;
            }

            id = AppResources.id.icl_layout_native_ad;
            View iclLayoutNativeAd = ViewBindings.findChildViewById(rootView, id);
            if (iclLayoutNativeAd == null) {
                break missingId;
            }
            // The included root is bound as soon as it is found, before the remaining lookups, so
            // this nested binding is built even when a later ID is missing and the whole call then
            // throws.
            LayoutNativeAdBinding binding_iclLayoutNativeAd = LayoutNativeAdBinding.bind(iclLayoutNativeAd);

            id = AppResources.id.iv_top;
            ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
            if (ivTop == null) {
                break missingId;
            }

            id = AppResources.id.native_ad_close;
            AppCompatImageView nativeAdClose = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdClose == null) {
                break missingId;
            }

            id = AppResources.id.quiz_answer_1;
            AppCompatTextView quizAnswer1 = ViewBindings.findChildViewById(rootView, id);
            if (quizAnswer1 == null) {
                break missingId;
            }

            id = AppResources.id.quiz_answer_2;
            AppCompatTextView quizAnswer2 = ViewBindings.findChildViewById(rootView, id);
            if (quizAnswer2 == null) {
                break missingId;
            }

            id = AppResources.id.result_card_bg;
            LinearLayoutCompat resultCardBg = ViewBindings.findChildViewById(rootView, id);
            if (resultCardBg == null) {
                break missingId;
            }

            id = AppResources.id.result_native_ad_view;
            ATNativeAdView resultNativeAdView = ViewBindings.findChildViewById(rootView, id);
            if (resultNativeAdView == null) {
                break missingId;
            }

            id = AppResources.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = AppResources.id.v_quiz_content;
            TextView vQuizContent = ViewBindings.findChildViewById(rootView, id);
            if (vQuizContent == null) {
                break missingId;
            }

            // Reached only after all twelve lookups succeeded.
            return new ActivityDevotionResultBinding((ConstraintLayout) rootView, clResultNativeAdView,
                    devotionResultBack, devotionWeaklyTracker, binding_iclLayoutNativeAd, ivTop, nativeAdClose,
                    quizAnswer1, quizAnswer2, resultCardBg, resultNativeAdView, tvTitle, vQuizContent);
        }
        // getResourceName turns the numeric ID into its package:type/name form so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
