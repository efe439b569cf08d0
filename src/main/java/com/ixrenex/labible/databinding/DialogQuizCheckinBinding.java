/*
 * Gives typed access to the views of the quiz check-in dialog layout. Both inflate methods create
 * the view tree and pass its root to bind. bind finds each required child by id and wraps the
 * seven day slots in their own nested bindings. It builds an instance only when every child is
 * present; otherwise it throws, naming the first absent id. All fields are final and set once by
 * the private constructor, so an instance always refers to one view tree.
 */
package com.ixrenex.labible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrenex.labible.AppResources;

/**
 * 签到
 */
public final class DialogQuizCheckinBinding implements ViewBinding {
    /**
     * Root of the bound tree, exposed through getRoot. bind casts the view it receives to
     * ConstraintLayout, so a layout with a different top element fails with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final GridLayout glCheck;

    /**
     * Days one to six are all bound with the small slot binding type.
     */
    @NonNull
    public final LayoutQuizCheckinSmallBinding icDay1;

    @NonNull
    public final LayoutQuizCheckinSmallBinding icDay2;

    @NonNull
    public final LayoutQuizCheckinSmallBinding icDay3;

    @NonNull
    public final LayoutQuizCheckinSmallBinding icDay4;

    @NonNull
    public final LayoutQuizCheckinSmallBinding icDay5;

    @NonNull
    public final LayoutQuizCheckinSmallBinding icDay6;

    /**
     * Day seven uses the big slot binding type, unlike days one to six. Code that updates all
     * seven slots therefore cannot handle them through one binding class.
     */
    @NonNull
    public final LayoutQuizCheckinBigBinding icDay7;

    @NonNull
    public final ImageView ivAd;

    @NonNull
    public final ImageView ivCenterBg;

    @NonNull
    public final ImageView ivClos;

    @NonNull
    public final ImageView ivGold;

    @NonNull
    public final LinearLayout llAddGold;

    @NonNull
    public final TextView tvAddGoldNum;

    @NonNull
    public final TextView tvButtonText;

    @NonNull
    public final TextView tvGold;

    @NonNull
    public final TextView tvLevel;

    @NonNull
    public final TextView tvThanks;

    @NonNull
    public final TextView tvVideo;

    @NonNull
    public final View vClose;

    /**
     * Inflates with no parent. The root gets no layout params from a container and is not
     * attached, so the caller must add getRoot() to a window or view itself.
     */
    @NonNull
    public static DialogQuizCheckinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is passed to LayoutInflater only so it can build layout params; it never attaches
     * during inflation. Attaching, when asked, is a separate addView, so bind always receives the
     * layout's own root. When attachToParent is true, parent must not be null, or addView throws
     * NullPointerException.
     */
    @NonNull
    public static DialogQuizCheckinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(AppResources.layout.dialog_quiz_checkin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the same root instance that bind received.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The constructor checks nothing itself. It is private so that instances come only from bind,
     * which has already found every argument.
     */
    private DialogQuizCheckinBinding(@NonNull ConstraintLayout rootView, @NonNull GridLayout glCheck,
            @NonNull LayoutQuizCheckinSmallBinding icDay1, @NonNull LayoutQuizCheckinSmallBinding icDay2,
            @NonNull LayoutQuizCheckinSmallBinding icDay3, @NonNull LayoutQuizCheckinSmallBinding icDay4,
            @NonNull LayoutQuizCheckinSmallBinding icDay5, @NonNull LayoutQuizCheckinSmallBinding icDay6,
            @NonNull LayoutQuizCheckinBigBinding icDay7, @NonNull ImageView ivAd, @NonNull ImageView ivCenterBg,
            @NonNull ImageView ivClos, @NonNull ImageView ivGold, @NonNull LinearLayout llAddGold,
            @NonNull TextView tvAddGoldNum, @NonNull TextView tvButtonText, @NonNull TextView tvGold,
            @NonNull TextView tvLevel, @NonNull TextView tvThanks, @NonNull TextView tvVideo, @NonNull View vClose) {
        this.rootView = rootView;
        this.glCheck = glCheck;
        this.icDay1 = icDay1;
        this.icDay2 = icDay2;
        this.icDay3 = icDay3;
        this.icDay4 = icDay4;
        this.icDay5 = icDay5;
        this.icDay6 = icDay6;
        this.icDay7 = icDay7;
        this.ivAd = ivAd;
        this.ivCenterBg = ivCenterBg;
        this.ivClos = ivClos;
        this.ivGold = ivGold;
        this.llAddGold = llAddGold;
        this.tvAddGoldNum = tvAddGoldNum;
        this.tvButtonText = tvButtonText;
        this.tvGold = tvGold;
        this.tvLevel = tvLevel;
        this.tvThanks = tvThanks;
        this.tvVideo = tvVideo;
        this.vClose = vClose;
    }

    /**
     * Resolves every child in a fixed order inside the labeled block. Each failed lookup breaks
     * out with id still holding the id just tried, so the exception names the first missing view
     * in this order. For example, a layout lacking both ivAd and tvVideo reports ivAd.
     */
    @NonNull
    public static DialogQuizCheckinBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that its last value survives the break and reaches
        // the error message.
        int id;
        missingId: {
            id = AppResources.id.glCheck;
            // Looks the id up among the views below rootView and returns null when none matches.
            // The result is cast to the declared type on assignment, so a view of another type
            // throws ClassCastException instead of reaching the null check.
            GridLayout glCheck = ViewBindings.findChildViewById(rootView, id);
            if (glCheck == null) {
                break missingId;
            }

            id = AppResources.id.icDay1;
            View icDay1 = ViewBindings.findChildViewById(rootView, id);
            if (icDay1 == null) {
                break missingId;
            }
            // The included day view goes to the small slot binding's bind, which resolves that
            // slot's own children. This runs before the remaining lookups here, so any failure
            // from it comes before later ids are checked.
            LayoutQuizCheckinSmallBinding bindingIcDay1 = LayoutQuizCheckinSmallBinding.bind(icDay1);

            id = AppResources.id.icDay2;
            View icDay2 = ViewBindings.findChildViewById(rootView, id);
            if (icDay2 == null) {
                break missingId;
            }
            LayoutQuizCheckinSmallBinding bindingIcDay2 = LayoutQuizCheckinSmallBinding.bind(icDay2);

            id = AppResources.id.icDay3;
            View icDay3 = ViewBindings.findChildViewById(rootView, id);
            if (icDay3 == null) {
                break missingId;
            }
            LayoutQuizCheckinSmallBinding bindingIcDay3 = LayoutQuizCheckinSmallBinding.bind(icDay3);

            id = AppResources.id.icDay4;
            View icDay4 = ViewBindings.findChildViewById(rootView, id);
            if (icDay4 == null) {
                break missingId;
            }
            LayoutQuizCheckinSmallBinding bindingIcDay4 = LayoutQuizCheckinSmallBinding.bind(icDay4);

            id = AppResources.id.icDay5;
            View icDay5 = ViewBindings.findChildViewById(rootView, id);
            if (icDay5 == null) {
                break missingId;
            }
            LayoutQuizCheckinSmallBinding bindingIcDay5 = LayoutQuizCheckinSmallBinding.bind(icDay5);

            id = AppResources.id.icDay6;
            View icDay6 = ViewBindings.findChildViewById(rootView, id);
            if (icDay6 == null) {
                break missingId;
            }
            LayoutQuizCheckinSmallBinding bindingIcDay6 = LayoutQuizCheckinSmallBinding.bind(icDay6);

            id = AppResources.id.icDay7;
            View icDay7 = ViewBindings.findChildViewById(rootView, id);
            if (icDay7 == null) {
                break missingId;
            }
            // Day seven is bound with the big slot binding, which matches its field type.
            LayoutQuizCheckinBigBinding bindingIcDay7 = LayoutQuizCheckinBigBinding.bind(icDay7);

            id = AppResources.id.ivAd;
            ImageView ivAd = ViewBindings.findChildViewById(rootView, id);
            if (ivAd == null) {
                break missingId;
            }

            id = AppResources.id.ivCenterBg;
            ImageView ivCenterBg = ViewBindings.findChildViewById(rootView, id);
            if (ivCenterBg == null) {
                break missingId;
            }

            id = AppResources.id.ivClos;
            ImageView ivClos = ViewBindings.findChildViewById(rootView, id);
            if (ivClos == null) {
                break missingId;
            }

            id = AppResources.id.ivGold;
            ImageView ivGold = ViewBindings.findChildViewById(rootView, id);
            if (ivGold == null) {
                break missingId;
            }

            id = AppResources.id.llAddGold;
            LinearLayout llAddGold = ViewBindings.findChildViewById(rootView, id);
            if (llAddGold == null) {
                break missingId;
            }

            id = AppResources.id.tvAddGoldNum;
            TextView tvAddGoldNum = ViewBindings.findChildViewById(rootView, id);
            if (tvAddGoldNum == null) {
                break missingId;
            }

            id = AppResources.id.tvButtonText;
            TextView tvButtonText = ViewBindings.findChildViewById(rootView, id);
            if (tvButtonText == null) {
                break missingId;
            }

            id = AppResources.id.tvGold;
            TextView tvGold = ViewBindings.findChildViewById(rootView, id);
            if (tvGold == null) {
                break missingId;
            }

            id = AppResources.id.tvLevel;
            TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvLevel == null) {
                break missingId;
            }

            id = AppResources.id.tvThanks;
            TextView tvThanks = ViewBindings.findChildViewById(rootView, id);
            if (tvThanks == null) {
                break missingId;
            }

            id = AppResources.id.tvVideo;
            TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
            if (tvVideo == null) {
                break missingId;
            }

            id = AppResources.id.vClose;
            View vClose = ViewBindings.findChildViewById(rootView, id);
            if (vClose == null) {
                break missingId;
            }

            // Reached only when every lookup above succeeded. The cast requires the layout's top
            // element to be a ConstraintLayout.
            return new DialogQuizCheckinBinding((ConstraintLayout) rootView, glCheck, bindingIcDay1, bindingIcDay2,
                    bindingIcDay3, bindingIcDay4, bindingIcDay5, bindingIcDay6, bindingIcDay7, ivAd, ivCenterBg, ivClos,
                    ivGold, llAddGold, tvAddGoldNum, tvButtonText, tvGold, tvLevel, tvThanks, tvVideo, vClose);
        }
        // Turns the numeric id of the failed lookup into its full resource name in
        // package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means callers never receive a partly bound instance.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
