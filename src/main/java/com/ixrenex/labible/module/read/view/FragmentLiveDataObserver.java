/*
 * One Observer class serves two fragments. fragment is stored as BaseFragment and cast to the
 * concrete type that the branch needs.
 */
package com.ixrenex.labible.module.read.view;

import androidx.lifecycle.Observer;

import com.ixrenex.labible.base.BaseFragment;
import com.ixrenex.labible.quiz.QuizEntryFragment;

// Forwards LiveData changes to a ChapterFragment (classId 0) or a QuizEntryFragment.
public final class FragmentLiveDataObserver implements Observer {
    public final int classId;
    public final BaseFragment fragment;

    public FragmentLiveDataObserver(BaseFragment baseFragment, int i) {
        this.classId = i;
        this.fragment = baseFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Any nonzero classId expects a QuizEntryFragment and an Integer, and unboxing a null
        // Integer throws NullPointerException. classId 0 passes the int[] as it is, null included.
        if (this.classId != 0) {
            QuizEntryFragment.onMainQuizChanged((QuizEntryFragment) this.fragment, ((Integer) obj).intValue());
        } else {
            ChapterFragment.onIndexesChanged((ChapterFragment) this.fragment, (int[]) obj);
        }
    }
}
