/*
 * Adapts a one-argument Kotlin function to the clicks of QuizEarnCoinDialogFragment: kind 0 passes
 * the clicked View to dispatchClick, and any other kind passes it to dispatchCloseClick, returning
 * that method's result.
 */
package com.ixrenex.labible.quiz;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class QuizEarnCoinClickListener implements Function1 {
    public final int kind;
    public final QuizEarnCoinDialogFragment fragment;

    public QuizEarnCoinClickListener(QuizEarnCoinDialogFragment quizEarnCoinDialogFragment, int i) {
        this.kind = i;
        this.fragment = quizEarnCoinDialogFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return QuizEarnCoinDialogFragment.dispatchClick(this.fragment, (View) obj);
            default:
                return QuizEarnCoinDialogFragment.dispatchCloseClick(this.fragment, (View) obj);
        }
    }
}
