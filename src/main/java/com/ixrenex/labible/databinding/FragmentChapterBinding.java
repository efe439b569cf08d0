/*
 * Gives typed access to the chapter list fragment layout, which exposes its RecyclerView. inflate
 * creates the tree and passes the root to bind. bind requires the chapter_list child and a
 * ConstraintLayout root, and throws with the chapter_list resource name when that child is absent.
 */
package com.ixrenex.labible.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrenex.labible.AppResources;

/**
 * 章节列表
 */
public final class FragmentChapterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView chapterList;

    @NonNull
    public static FragmentChapterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent affects only the layout params of the inflated root. When attachToParent is true,
     * parent must not be null, because addView is called on it afterwards.
     */
    @NonNull
    public static FragmentChapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(AppResources.layout.fragment_chapter, parent, false);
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

    private FragmentChapterBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView chapterList) {
        this.rootView = rootView;
        this.chapterList = chapterList;
    }

    /**
     * Only one lookup, so any missing-view error here always names chapter_list. A view with that
     * id that is not a RecyclerView throws ClassCastException at assignment instead.
     */
    @NonNull
    public static FragmentChapterBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = AppResources.id.chapter_list;
            RecyclerView chapterList = ViewBindings.findChildViewById(rootView, id);
            if (chapterList == null) {
                break missingId;
            }

            // Reached only after chapter_list is found; the cast requires the root to be a
            // ConstraintLayout.
            return new FragmentChapterBinding((ConstraintLayout) rootView, chapterList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
