/*
 * Binds the fragment_quiz_pause layout. inflate expands it unattached and hands the root to bind,
 * which fetches the quit and resume ImageViews by id and stores them with the root in final
 * fields, so one holder serves one inflated view tree.
 */
package com.ixrenex.labible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrenex.labible.AppResources;

/**
 * The quiz pause dialog with its quit and resume buttons.
 */
public final class FragmentQuizPauseBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivQuit;

    @NonNull
    public final ImageView ivResume;

    private FragmentQuizPauseBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivQuit, @NonNull ImageView ivResume) {
        this.rootView = rootView;
        this.ivQuit = ivQuit;
        this.ivResume = ivResume;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentQuizPauseBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form never attaches, so no parent is needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentQuizPauseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToRoot false so that the returned view is the layout root itself.
        // Attaching, when asked, is done separately below and needs a non-null parent.
        View root = inflater.inflate(AppResources.layout.fragment_quiz_pause, parent, false);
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
    public static FragmentQuizPauseBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup; a break skips the constructor and leaves id on the
        // child that was not found.
        missingId: {
            id = AppResources.id.ivQuit;
            ImageView ivQuit = ViewBindings.findChildViewById(rootView, id);
            if (ivQuit == null) {
                break missingId;
            }

            id = AppResources.id.ivResume;
            ImageView ivResume = ViewBindings.findChildViewById(rootView, id);
            if (ivResume == null) {
                break missingId;
            }

            return new FragmentQuizPauseBinding((ConstraintLayout) rootView, ivQuit, ivResume);
        }
        // For example, a layout with ivQuit but no ivResume reaches here with id set to ivResume,
        // and the exception names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
