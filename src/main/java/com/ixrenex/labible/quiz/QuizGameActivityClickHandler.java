/*
 * Routes a one-argument Kotlin callback to one of nine QuizGameActivity handlers chosen by kind,
 * using the activity captured at construction. Kind 5 expects a Boolean from the level-up dialog
 * and unboxes it; every other kind, including any value above 7, casts the argument to the clicked
 * View.
 */
package com.ixrenex.labible.quiz;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class QuizGameActivityClickHandler implements Function1 {
    public final int kind;
    public final QuizGameActivity activity;

    public QuizGameActivityClickHandler(QuizGameActivity quizGameActivity, int i) {
        this.kind = i;
        this.activity = quizGameActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        QuizGameActivity quizGameActivity = this.activity;
        switch (this.kind) {
            case 0:
                return QuizGameActivity.onClickBridgeFour(quizGameActivity, (View) obj);
            case 1:
                return QuizGameActivity.onClickBridgeFive(quizGameActivity, (View) obj);
            case 2:
                return QuizGameActivity.onClickBridgeSix(quizGameActivity, (View) obj);
            case 3:
                return QuizGameActivity.onClickBridgeSeven(quizGameActivity, (View) obj);
            case 4:
                return QuizGameActivity.onClickBridgeEight(quizGameActivity, (View) obj);
            case 5:
                // Unboxing throws NullPointerException on a null result, and a non-Boolean
                // argument fails the cast.
                return QuizGameActivity.onLevelUpDialogResult(quizGameActivity, ((Boolean) obj).booleanValue());
            case 6:
                return QuizGameActivity.onClickBridgeZero(quizGameActivity, (View) obj);
            case 7:
                return QuizGameActivity.onClickBridgeTwoOne(quizGameActivity, (View) obj);
            // Any kind outside 0 to 7 falls through to this handler.
            default:
                return QuizGameActivity.onClickBridgeThree(quizGameActivity, (View) obj);
        }
    }
}
