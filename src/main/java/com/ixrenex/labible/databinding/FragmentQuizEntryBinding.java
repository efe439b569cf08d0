/*
 * Gives typed access to the children of the fragment_quiz_entry layout. Either inflate overload
 * produces the root view and hands it to bind. bind resolves every required child by id and is the
 * only path to the private constructor, and calling it directly on an already inflated root works
 * the same way. Once built, the binding holds final, non-null references, so callers can use the
 * fields without further lookups or null checks.
 */
package com.ixrenex.labible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrenex.labible.AppResources;
import com.ixrenex.labible.R;
import com.ixrenex.labible.widget.PercentCountView;

/**
 * The quiz tab: date, level, coins, answer count, the surpass percentage and the start button.
 */
public final class FragmentQuizEntryBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout because bind casts the given root to that class; getRoot returns
     * this same instance.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * ffPercent and percentContainer are resolved through R.id, while the other children use
     * AppResources.id.
     */
    @NonNull
    public final PercentCountView ffPercent;

    @NonNull
    public final LinearLayout percentContainer;

    @NonNull
    public final TextView quizAnswerCount;

    @NonNull
    public final TextView quizUserPercentage;

    @NonNull
    public final TextView tvCoin;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvLevel;

    @NonNull
    public final TextView tvStart;

    /**
     * Private, so every instance comes from bind, which has already checked each argument for
     * null.
     */
    private FragmentQuizEntryBinding(@NonNull ConstraintLayout rootView, @NonNull PercentCountView ffPercent, @NonNull LinearLayout percentContainer, @NonNull TextView quizAnswerCount, @NonNull TextView quizUserPercentage, @NonNull TextView tvCoin, @NonNull TextView tvDate, @NonNull TextView tvLevel, @NonNull TextView tvStart) {
        this.rootView = rootView;
        this.ffPercent = ffPercent;
        this.percentContainer = percentContainer;
        this.quizAnswerCount = quizAnswerCount;
        this.quizUserPercentage = quizUserPercentage;
        this.tvCoin = tvCoin;
        this.tvDate = tvDate;
        this.tvLevel = tvLevel;
        this.tvStart = tvStart;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentQuizEntryBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means LayoutInflater ignores the root element's layout_
        // attributes.
        return inflate(inflater, null, false);
    }

    /**
     * The parent is used only for layout parameters unless attachToParent is true. In that case it
     * must not be null, or addView throws.
     */
    @NonNull
    public static FragmentQuizEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater always gets false, so it returns the new root rather than the parent.
        // Attaching is done by hand below, and bind then receives the layout's own root.
        View root = inflater.inflate(AppResources.layout.fragment_quiz_entry, parent, false);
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
    public static FragmentQuizEntryBinding bind(@NonNull View rootView) {
        // Holds the id being tried. After a break it still names the child that was not found, and
        // the error message uses it.
        int id;
        // Any break from this labelled block skips the return and falls through to the throw.
        missingId: {
            id = R.id.ffPercent;
            // findChildViewById is generic, so a child with this id but of another view class
            // throws ClassCastException here rather than returning null.
            PercentCountView ffPercent = ViewBindings.findChildViewById(rootView, id);
            if (ffPercent == null) {
                break missingId;
            }

            id = R.id.percentContainer;
            LinearLayout percentContainer = ViewBindings.findChildViewById(rootView, id);
            if (percentContainer == null) {
                break missingId;
            }

            id = AppResources.id.quiz_answer_count;
            TextView quizAnswerCount = ViewBindings.findChildViewById(rootView, id);
            if (quizAnswerCount == null) {
                break missingId;
            }

            id = AppResources.id.quiz_user_percentage;
            TextView quizUserPercentage = ViewBindings.findChildViewById(rootView, id);
            if (quizUserPercentage == null) {
                break missingId;
            }

            id = AppResources.id.tvCoin;
            TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
            if (tvCoin == null) {
                break missingId;
            }

            id = AppResources.id.tvDate;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = AppResources.id.tvLevel;
            TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvLevel == null) {
                break missingId;
            }

            id = AppResources.id.tv_start;
            TextView tvStart = ViewBindings.findChildViewById(rootView, id);
            if (tvStart == null) {
                break missingId;
            }

            return new FragmentQuizEntryBinding((ConstraintLayout) rootView, ffPercent, percentContainer,
                    quizAnswerCount, quizUserPercentage, tvCoin, tvDate, tvLevel, tvStart);
        }
        // getResourceName gives the full name, for example package:id/tv_start if that last lookup
        // failed, so the message names the layout id rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
