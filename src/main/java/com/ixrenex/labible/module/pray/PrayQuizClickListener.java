/*
 * Click callback that forwards a fixed QuizItem to PrayResultActivity.quizIntent, with a mode
 * chosen by the selector. The clicked View plays no part in the call.
 */
package com.ixrenex.labible.module.pray;

import android.view.View;

import com.ixrenex.labible.quiz.QuizItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PrayQuizClickListener implements Function1<View, Unit> {
    @Override
    public final Unit invoke(View o) {
        View it = (View) o;
        // Selector 0 passes 0 to quizIntent; every other selector, for example 1 or 9, passes 1.
        switch (selector) {
            case 0:
                activity.quizIntent(quizItem, 0);
                return Unit.INSTANCE;
            default:
                activity.quizIntent(quizItem, 1);
                return Unit.INSTANCE;
        }
    }
    public final int selector;
    public final PrayResultActivity activity;
    public final QuizItem quizItem;
    public PrayQuizClickListener(PrayResultActivity activity, QuizItem quizItem, int selector) {
        super();
        this.selector = selector;
        this.activity = activity;
        this.quizItem = quizItem;
    }
}
