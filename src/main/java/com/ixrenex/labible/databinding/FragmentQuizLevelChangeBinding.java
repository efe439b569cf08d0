/*
 * Gives typed access to the nineteen required children of the fragment_quiz_level_change layout.
 * Both inflate overloads build the root view and pass it to bind. bind looks up each child by id,
 * stops at the first missing one, and otherwise hands all of them to the private constructor. The
 * resulting object is immutable: every field is final and set once, so a binding stays tied to the
 * one view tree it was built from. The ids llc_btn_1, tv_gold_count and tv_quit are also resolved
 * by FragmentQuizLevelRewardBinding, so renaming one of them affects both bindings.
 */
package com.ixrenex.labible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrenex.labible.AppResources;

/**
 * The level result dialog, for a right or a wrong answer: titles, prize, gift progress and the two buttons.
 */
public final class FragmentQuizLevelChangeBinding implements ViewBinding {
    /**
     * Exposed only through getRoot, and typed as ConstraintLayout because bind casts the root to
     * that class.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * All nineteen public fields are final and non-null. Each is bound from the layout id with the
     * matching name, such as iv_bg_error here.
     */
    @NonNull
    public final ImageView ivBgError;

    @NonNull
    public final ImageView ivContentImage;

    @NonNull
    public final ImageView ivGiftImage;

    /**
     * Typed as the AppCompat LinearLayoutCompat, so code must treat it as a container.
     * tvBtn1Content is a separate field.
     */
    @NonNull
    public final LinearLayoutCompat llcBtn1;

    /**
     * A ProgressBar, so its value is set through setProgress against its max rather than through
     * text.
     */
    @NonNull
    public final ProgressBar quizCountProgress;

    /**
     * tvAdReward1 to tvAdReward3 are three separate TextViews bound from tv_ad_reward_1 to
     * tv_ad_reward_3. There is no array, so each one is updated on its own.
     */
    @NonNull
    public final TextView tvAdReward1;

    @NonNull
    public final TextView tvAdReward2;

    @NonNull
    public final TextView tvAdReward3;

    @NonNull
    public final TextView tvBtn1Content;

    @NonNull
    public final TextView tvBtn2;

    /**
     * The big, middle and small gift-level labels are likewise separate fields, filled from
     * tv_gift_big_level, tv_gift_middle_level and tv_gift_small_level.
     */
    @NonNull
    public final TextView tvGiftBigLevel;

    @NonNull
    public final TextView tvGiftMiddleLevel;

    @NonNull
    public final TextView tvGiftSmallLevel;

    @NonNull
    public final TextView tvGoldCount;

    @NonNull
    public final TextView tvLevel;

    @NonNull
    public final TextView tvQuit;

    @NonNull
    public final TextView tvSecondTitle;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTitleBig;

    /**
     * Only bind calls this, after each of the nineteen lookups has succeeded, so no argument is
     * null.
     */
    private FragmentQuizLevelChangeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBgError, @NonNull ImageView ivContentImage, @NonNull ImageView ivGiftImage, @NonNull LinearLayoutCompat llcBtn1, @NonNull ProgressBar quizCountProgress, @NonNull TextView tvAdReward1, @NonNull TextView tvAdReward2, @NonNull TextView tvAdReward3, @NonNull TextView tvBtn1Content, @NonNull TextView tvBtn2, @NonNull TextView tvGiftBigLevel, @NonNull TextView tvGiftMiddleLevel, @NonNull TextView tvGiftSmallLevel, @NonNull TextView tvGoldCount, @NonNull TextView tvLevel, @NonNull TextView tvQuit, @NonNull TextView tvSecondTitle, @NonNull TextView tvTitle, @NonNull TextView tvTitleBig) {
        this.rootView = rootView;
        this.ivBgError = ivBgError;
        this.ivContentImage = ivContentImage;
        this.ivGiftImage = ivGiftImage;
        this.llcBtn1 = llcBtn1;
        this.quizCountProgress = quizCountProgress;
        this.tvAdReward1 = tvAdReward1;
        this.tvAdReward2 = tvAdReward2;
        this.tvAdReward3 = tvAdReward3;
        this.tvBtn1Content = tvBtn1Content;
        this.tvBtn2 = tvBtn2;
        this.tvGiftBigLevel = tvGiftBigLevel;
        this.tvGiftMiddleLevel = tvGiftMiddleLevel;
        this.tvGiftSmallLevel = tvGiftSmallLevel;
        this.tvGoldCount = tvGoldCount;
        this.tvLevel = tvLevel;
        this.tvQuit = tvQuit;
        this.tvSecondTitle = tvSecondTitle;
        this.tvTitle = tvTitle;
        this.tvTitleBig = tvTitleBig;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentQuizLevelChangeBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent makes LayoutInflater ignore the root element's layout_ attributes, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    /**
     * The parent is used only for layout parameters unless attachToParent is true. In that case it
     * must not be null, or addView throws.
     */
    @NonNull
    public static FragmentQuizLevelChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the inflated root itself. With
        // true it would return the parent, and bind would then search the wrong tree.
        View root = inflater.inflate(AppResources.layout.fragment_quiz_level_change, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required child in a fixed order; the first one not found is named in the
     * exception. A root of another type throws ClassCastException.
     */
    @NonNull
    public static FragmentQuizLevelChangeBinding bind(@NonNull View rootView) {
        // Tracks the id under test, so that after a break the code below knows which lookup
        // failed.
        int id;
        // A labelled block instead of nested ifs: each missing child breaks out to the throw after
        // the block, and only a full pass reaches the return inside it.
        missingId: {
            id = AppResources.id.iv_bg_error;
            // The generic findChildViewById infers ImageView from the assignment, so a child of
            // another class with this id throws ClassCastException instead of yielding null.
            ImageView ivBgError = ViewBindings.findChildViewById(rootView, id);
            if (ivBgError == null) {
                break missingId;
            }

            id = AppResources.id.iv_content_image;
            ImageView ivContentImage = ViewBindings.findChildViewById(rootView, id);
            if (ivContentImage == null) {
                break missingId;
            }

            id = AppResources.id.iv_gift_image;
            ImageView ivGiftImage = ViewBindings.findChildViewById(rootView, id);
            if (ivGiftImage == null) {
                break missingId;
            }

            id = AppResources.id.llc_btn_1;
            LinearLayoutCompat llcBtn1 = ViewBindings.findChildViewById(rootView, id);
            if (llcBtn1 == null) {
                break missingId;
            }

            id = AppResources.id.quiz_count_progress;
            ProgressBar quizCountProgress = ViewBindings.findChildViewById(rootView, id);
            if (quizCountProgress == null) {
                break missingId;
            }

            id = AppResources.id.tv_ad_reward_1;
            TextView tvAdReward1 = ViewBindings.findChildViewById(rootView, id);
            if (tvAdReward1 == null) {
                break missingId;
            }

            id = AppResources.id.tv_ad_reward_2;
            TextView tvAdReward2 = ViewBindings.findChildViewById(rootView, id);
            if (tvAdReward2 == null) {
                break missingId;
            }

            id = AppResources.id.tv_ad_reward_3;
            TextView tvAdReward3 = ViewBindings.findChildViewById(rootView, id);
            if (tvAdReward3 == null) {
                break missingId;
            }

            id = AppResources.id.tv_btn1_content;
            TextView tvBtn1Content = ViewBindings.findChildViewById(rootView, id);
            if (tvBtn1Content == null) {
                break missingId;
            }

            id = AppResources.id.tv_btn_2;
            TextView tvBtn2 = ViewBindings.findChildViewById(rootView, id);
            if (tvBtn2 == null) {
                break missingId;
            }

            id = AppResources.id.tv_gift_big_level;
            TextView tvGiftBigLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvGiftBigLevel == null) {
                break missingId;
            }

            id = AppResources.id.tv_gift_middle_level;
            TextView tvGiftMiddleLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvGiftMiddleLevel == null) {
                break missingId;
            }

            id = AppResources.id.tv_gift_small_level;
            TextView tvGiftSmallLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvGiftSmallLevel == null) {
                break missingId;
            }

            id = AppResources.id.tv_gold_count;
            TextView tvGoldCount = ViewBindings.findChildViewById(rootView, id);
            if (tvGoldCount == null) {
                break missingId;
            }

            // tv_level is checked fifteenth. If the layout lacked it, the first fourteen lookups
            // would succeed, id would be left at tv_level, and the break would lead to an
            // exception naming it.
            id = AppResources.id.tv_level;
            TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvLevel == null) {
                break missingId;
            }

            id = AppResources.id.tv_quit;
            TextView tvQuit = ViewBindings.findChildViewById(rootView, id);
            if (tvQuit == null) {
                break missingId;
            }

            id = AppResources.id.tv_second_title;
            TextView tvSecondTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSecondTitle == null) {
                break missingId;
            }

            id = AppResources.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = AppResources.id.tv_title_big;
            TextView tvTitleBig = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleBig == null) {
                break missingId;
            }

            // The root is cast only here, so a root that is not a ConstraintLayout fails only
            // after all nineteen children were found.
            return new FragmentQuizLevelChangeBinding((ConstraintLayout) rootView, ivBgError, ivContentImage,
                    ivGiftImage, llcBtn1, quizCountProgress, tvAdReward1, tvAdReward2, tvAdReward3, tvBtn1Content,
                    tvBtn2, tvGiftBigLevel, tvGiftMiddleLevel, tvGiftSmallLevel, tvGoldCount, tvLevel, tvQuit,
                    tvSecondTitle, tvTitle, tvTitleBig);
        }
        // The full resource name, of the form package:id/entry, makes the message name the layout
        // id rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
