/*
 * Turns the fragment_quiz_level_reward layout into a holder of typed view references. inflate
 * expands the layout and hands its root to bind, which finds the button row, the gold count and
 * the quit text, then passes them with the root to the private constructor. All four references
 * are final, so a holder stays tied to the one view tree it was bound from, and a new tree needs a
 * new call to bind.
 */
package com.ixrenex.labible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrenex.labible.AppResources;

/**
 * The level win reward dialog: coins, the reward-video button and quit.
 */
public final class FragmentQuizLevelRewardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayoutCompat llcBtn1;

    @NonNull
    public final TextView tvGoldCount;

    @NonNull
    public final TextView tvQuit;

    private FragmentQuizLevelRewardBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayoutCompat llcBtn1, @NonNull TextView tvGoldCount, @NonNull TextView tvQuit) {
        this.rootView = rootView;
        this.llcBtn1 = llcBtn1;
        this.tvGoldCount = tvGoldCount;
        this.tvQuit = tvQuit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentQuizLevelRewardBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: with a null parent the root gets no layout params from a container
        // and is not added to any view hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentQuizLevelRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is always inflated unattached and added by hand afterwards. Attaching inside
        // inflate would return the parent instead of the layout root, and bind must receive the
        // root.
        View root = inflater.inflate(AppResources.layout.fragment_quiz_level_reward, parent, false);
        if (attachToParent) {
            // With attachToParent true the parent must be non-null, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required child in a fixed order; the first one not found is named in the
     * exception. A root of another type throws ClassCastException.
     */
    @NonNull
    public static FragmentQuizLevelRewardBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its id in id, so a break out of this block leaves id naming the
        // view that was missing.
        missingId: {
            id = AppResources.id.llc_btn_1;
            LinearLayoutCompat llcBtn1 = ViewBindings.findChildViewById(rootView, id);
            if (llcBtn1 == null) {
                break missingId;
            }

            id = AppResources.id.tv_gold_count;
            TextView tvGoldCount = ViewBindings.findChildViewById(rootView, id);
            if (tvGoldCount == null) {
                break missingId;
            }

            id = AppResources.id.tv_quit;
            TextView tvQuit = ViewBindings.findChildViewById(rootView, id);
            if (tvQuit == null) {
                break missingId;
            }

            return new FragmentQuizLevelRewardBinding((ConstraintLayout) rootView, llcBtn1, tvGoldCount, tvQuit);
        }
        // Reached only through a break. For example, if llc_btn_1 is found but tv_gold_count is
        // not, id still holds tv_gold_count and that resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
