/*
 * Holds typed references to the views of the quiz game layout, found once when a view tree is
 * bound. inflate always inflates without attaching, adds the root to the parent itself when asked,
 * then passes the root to bind. bind looks up each required view by id and builds a binding only
 * when all thirty are found, so every field is non-null for the binding's lifetime. getRoot gives
 * back the root view that bind was handed.
 */
package com.ixrenex.labible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ixrenex.labible.AppResources;

/**
 * The quiz game screen: timer, level progress, question, four answers, tools and the tip overlay.
 */
public final class ActivityQuizGameBinding implements ViewBinding {
    /**
     * Not looked up: this is the view passed to bind, cast to ConstraintLayout, and getRoot
     * returns it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field is final and non-null because bind builds the binding only after finding
     * every view. A field's class is also the type that the layout's view must have.
     */
    @NonNull
    public final ConstraintLayout clExtraTimeCost;

    @NonNull
    public final ConstraintLayout clHintCost;

    @NonNull
    public final ConstraintLayout clTip;

    /**
     * The timer must be a CircularProgressIndicator, or a subclass, in the layout. Another class
     * with this id makes bind throw ClassCastException rather than the missing-view exception.
     */
    @NonNull
    public final CircularProgressIndicator cpiTimer;

    /**
     * Seven ImageViews start here; an ImageButton or any other ImageView subclass with the same id
     * is accepted too.
     */
    @NonNull
    public final ImageView ivAnswerFlag;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivBingo;

    @NonNull
    public final ImageView ivExtraTime;

    @NonNull
    public final ImageView ivHint;

    @NonNull
    public final ImageView ivReward;

    @NonNull
    public final ImageView ivSetting;

    /**
     * A LinearLayout with its own id, separate from the ConstraintLayout clTip; the two are bound
     * independently.
     */
    @NonNull
    public final LinearLayout llTip;

    @NonNull
    public final LinearProgressIndicator lpiLevelProgress;

    /**
     * The four answers are separate fields, not a list, so code that walks the answers must name
     * all four.
     */
    @NonNull
    public final TextView tvAnswer1;

    @NonNull
    public final TextView tvAnswer2;

    @NonNull
    public final TextView tvAnswer3;

    @NonNull
    public final TextView tvAnswer4;

    /**
     * The TextView fields accept any TextView subclass, such as a Button, since the lookup result
     * is only cast to TextView.
     */
    @NonNull
    public final TextView tvCoin;

    @NonNull
    public final TextView tvCountDown;

    @NonNull
    public final TextView tvExtraTimeCnt;

    @NonNull
    public final TextView tvExtraTimeCost;

    @NonNull
    public final TextView tvHintCnt;

    @NonNull
    public final TextView tvHintCost;

    @NonNull
    public final TextView tvLevel;

    @NonNull
    public final TextView tvLevelQuizNO;

    @NonNull
    public final TextView tvQuestion;

    @NonNull
    public final TextView tvRewardCoinCnt;

    @NonNull
    public final TextView tvTipConfirm;

    @NonNull
    public final TextView tvTipContent;

    /**
     * Typed as plain View, so any view class with this id satisfies bind.
     */
    @NonNull
    public final View vwGreatMask;

    /**
     * Private: instances come only from bind, which passes the views in field order.
     */
    private ActivityQuizGameBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clExtraTimeCost, @NonNull ConstraintLayout clHintCost, @NonNull ConstraintLayout clTip, @NonNull CircularProgressIndicator cpiTimer, @NonNull ImageView ivAnswerFlag, @NonNull ImageView ivBack, @NonNull ImageView ivBingo, @NonNull ImageView ivExtraTime, @NonNull ImageView ivHint, @NonNull ImageView ivReward, @NonNull ImageView ivSetting, @NonNull LinearLayout llTip, @NonNull LinearProgressIndicator lpiLevelProgress, @NonNull TextView tvAnswer1, @NonNull TextView tvAnswer2, @NonNull TextView tvAnswer3, @NonNull TextView tvAnswer4, @NonNull TextView tvCoin, @NonNull TextView tvCountDown, @NonNull TextView tvExtraTimeCnt, @NonNull TextView tvExtraTimeCost, @NonNull TextView tvHintCnt, @NonNull TextView tvHintCost, @NonNull TextView tvLevel, @NonNull TextView tvLevelQuizNO, @NonNull TextView tvQuestion, @NonNull TextView tvRewardCoinCnt, @NonNull TextView tvTipConfirm, @NonNull TextView tvTipContent, @NonNull View vwGreatMask) {
        this.rootView = rootView;
        this.clExtraTimeCost = clExtraTimeCost;
        this.clHintCost = clHintCost;
        this.clTip = clTip;
        this.cpiTimer = cpiTimer;
        this.ivAnswerFlag = ivAnswerFlag;
        this.ivBack = ivBack;
        this.ivBingo = ivBingo;
        this.ivExtraTime = ivExtraTime;
        this.ivHint = ivHint;
        this.ivReward = ivReward;
        this.ivSetting = ivSetting;
        this.llTip = llTip;
        this.lpiLevelProgress = lpiLevelProgress;
        this.tvAnswer1 = tvAnswer1;
        this.tvAnswer2 = tvAnswer2;
        this.tvAnswer3 = tvAnswer3;
        this.tvAnswer4 = tvAnswer4;
        this.tvCoin = tvCoin;
        this.tvCountDown = tvCountDown;
        this.tvExtraTimeCnt = tvExtraTimeCnt;
        this.tvExtraTimeCost = tvExtraTimeCost;
        this.tvHintCnt = tvHintCnt;
        this.tvHintCost = tvHintCost;
        this.tvLevel = tvLevel;
        this.tvLevelQuizNO = tvLevelQuizNO;
        this.tvQuestion = tvQuestion;
        this.tvRewardCoinCnt = tvRewardCoinCnt;
        this.tvTipConfirm = tvTipConfirm;
        this.tvTipContent = tvTipContent;
        this.vwGreatMask = vwGreatMask;
    }

    /**
     * Returns the same ConstraintLayout that bind was given, with a narrower type than
     * ViewBinding's View.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent, the root's layout_ attributes have no parent to build layout params
     * from, so its size is decided by whatever adds it later.
     */
    @NonNull
    public static ActivityQuizGameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is used only for layout parameters unless attachToParent is true. In that case it
     * must not be null, or addView throws.
     */
    @NonNull
    public static ActivityQuizGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attach false even when attaching, so root is the layout's own root view.
        // With true, inflate would return the parent instead, and bind would look at the wrong
        // view.
        View root = inflater.inflate(AppResources.layout.activity_quiz_game, parent, false);
        if (attachToParent) {
            // Added only after inflation, so the layout params built from parent apply to the
            // root.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required child in a fixed order; the first one not found is named in the
     * exception. A root of another type throws ClassCastException.
     */
    @NonNull
    public static ActivityQuizGameBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, so after a break it still names the view that
        // was missing.
        int id;
        // A labelled block: any break jumps past the return to the exception below, skipping every
        // later lookup.
        missingId: {
            id = AppResources.id.clExtraTimeCost;
            // findChildViewById searches the descendants of rootView. A found view of the wrong
            // class throws ClassCastException at this assignment.
            ConstraintLayout clExtraTimeCost = ViewBindings.findChildViewById(rootView, id);
            if (clExtraTimeCost == null) {
                break missingId;
            }

            // Every step has the same shape: set id, look it up, break on null. Adding a view
            // means copying these lines and adding a field, a constructor parameter and its
            // argument.
            id = AppResources.id.clHintCost;
            ConstraintLayout clHintCost = ViewBindings.findChildViewById(rootView, id);
            if (clHintCost == null) {
                break missingId;
            }

            id = AppResources.id.clTip;
            ConstraintLayout clTip = ViewBindings.findChildViewById(rootView, id);
            if (clTip == null) {
                break missingId;
            }

            id = AppResources.id.cpiTimer;
            CircularProgressIndicator cpiTimer = ViewBindings.findChildViewById(rootView, id);
            if (cpiTimer == null) {
                break missingId;
            }

            id = AppResources.id.ivAnswerFlag;
            ImageView ivAnswerFlag = ViewBindings.findChildViewById(rootView, id);
            if (ivAnswerFlag == null) {
                break missingId;
            }

            id = AppResources.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = AppResources.id.ivBingo;
            ImageView ivBingo = ViewBindings.findChildViewById(rootView, id);
            if (ivBingo == null) {
                break missingId;
            }

            id = AppResources.id.ivExtraTime;
            ImageView ivExtraTime = ViewBindings.findChildViewById(rootView, id);
            if (ivExtraTime == null) {
                break missingId;
            }

            id = AppResources.id.ivHint;
            ImageView ivHint = ViewBindings.findChildViewById(rootView, id);
            if (ivHint == null) {
                break missingId;
            }

            id = AppResources.id.ivReward;
            ImageView ivReward = ViewBindings.findChildViewById(rootView, id);
            if (ivReward == null) {
                break missingId;
            }

            id = AppResources.id.ivSetting;
            ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
            if (ivSetting == null) {
                break missingId;
            }

            id = AppResources.id.llTip;
            LinearLayout llTip = ViewBindings.findChildViewById(rootView, id);
            if (llTip == null) {
                break missingId;
            }

            // Order matters only for which id the exception names: if both llTip and
            // lpiLevelProgress are absent, the message names llTip.
            id = AppResources.id.lpiLevelProgress;
            LinearProgressIndicator lpiLevelProgress = ViewBindings.findChildViewById(rootView, id);
            if (lpiLevelProgress == null) {
                break missingId;
            }

            id = AppResources.id.tvAnswer1;
            TextView tvAnswer1 = ViewBindings.findChildViewById(rootView, id);
            if (tvAnswer1 == null) {
                break missingId;
            }

            id = AppResources.id.tvAnswer2;
            TextView tvAnswer2 = ViewBindings.findChildViewById(rootView, id);
            if (tvAnswer2 == null) {
                break missingId;
            }

            id = AppResources.id.tvAnswer3;
            TextView tvAnswer3 = ViewBindings.findChildViewById(rootView, id);
            if (tvAnswer3 == null) {
                break missingId;
            }

            id = AppResources.id.tvAnswer4;
            TextView tvAnswer4 = ViewBindings.findChildViewById(rootView, id);
            if (tvAnswer4 == null) {
                break missingId;
            }

            id = AppResources.id.tvCoin;
            TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
            if (tvCoin == null) {
                break missingId;
            }

            id = AppResources.id.tvCountDown;
            TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
            if (tvCountDown == null) {
                break missingId;
            }

            id = AppResources.id.tvExtraTimeCnt;
            TextView tvExtraTimeCnt = ViewBindings.findChildViewById(rootView, id);
            if (tvExtraTimeCnt == null) {
                break missingId;
            }

            id = AppResources.id.tvExtraTimeCost;
            TextView tvExtraTimeCost = ViewBindings.findChildViewById(rootView, id);
            if (tvExtraTimeCost == null) {
                break missingId;
            }

            id = AppResources.id.tvHintCnt;
            TextView tvHintCnt = ViewBindings.findChildViewById(rootView, id);
            if (tvHintCnt == null) {
                break missingId;
            }

            id = AppResources.id.tvHintCost;
            TextView tvHintCost = ViewBindings.findChildViewById(rootView, id);
            if (tvHintCost == null) {
                break missingId;
            }

            id = AppResources.id.tvLevel;
            TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvLevel == null) {
                break missingId;
            }

            id = AppResources.id.tvLevelQuizNO;
            TextView tvLevelQuizNO = ViewBindings.findChildViewById(rootView, id);
            if (tvLevelQuizNO == null) {
                break missingId;
            }

            id = AppResources.id.tvQuestion;
            TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
            if (tvQuestion == null) {
                break missingId;
            }

            id = AppResources.id.tvRewardCoinCnt;
            TextView tvRewardCoinCnt = ViewBindings.findChildViewById(rootView, id);
            if (tvRewardCoinCnt == null) {
                break missingId;
            }

            id = AppResources.id.tvTipConfirm;
            TextView tvTipConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvTipConfirm == null) {
                break missingId;
            }

            id = AppResources.id.tvTipContent;
            TextView tvTipContent = ViewBindings.findChildViewById(rootView, id);
            if (tvTipContent == null) {
                break missingId;
            }

            // The last lookup; reaching the return below means all thirty views were found.
            id = AppResources.id.vwGreatMask;
            View vwGreatMask = ViewBindings.findChildViewById(rootView, id);
            if (vwGreatMask == null) {
                break missingId;
            }

            // rootView is cast here, not checked, so a root of another class throws
            // ClassCastException after every lookup has succeeded.
            return new ActivityQuizGameBinding((ConstraintLayout) rootView, clExtraTimeCost, clHintCost, clTip,
                    cpiTimer, ivAnswerFlag, ivBack, ivBingo, ivExtraTime, ivHint, ivReward, ivSetting, llTip,
                    lpiLevelProgress, tvAnswer1, tvAnswer2, tvAnswer3, tvAnswer4, tvCoin, tvCountDown,
                    tvExtraTimeCnt, tvExtraTimeCost, tvHintCnt, tvHintCost, tvLevel, tvLevelQuizNO, tvQuestion,
                    tvRewardCoinCnt, tvTipConfirm, tvTipContent, vwGreatMask);
        }
        // getResourceName gives the full package:type/entry form, so a missing tvQuestion reads as
        // "Missing required view with ID: <package>:id/tvQuestion".
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as a NullPointerException whose message carries the view's name.
        // It is thrown at the bind call rather than later, when a field is first used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
