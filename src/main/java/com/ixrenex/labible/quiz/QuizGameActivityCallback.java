/*
 * Wraps three no-argument actions of QuizGameActivity as a Kotlin Function0 chosen by kind. Kind 0
 * launches the hint, kind 1 launches extra time, and any other value refreshes the coin display
 * and resumes the countdown animator.
 */
package com.ixrenex.labible.quiz;

import android.animation.ValueAnimator;

import com.ixrenex.labible.util.ActivityUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class QuizGameActivityCallback implements Function0<Unit> {
    public final int kind;
    public final QuizGameActivity activity;

    public QuizGameActivityCallback(QuizGameActivity quizGameActivity, int i) {
        this.kind = i;
        this.activity = quizGameActivity;
    }

    @Override
    public final Unit invoke() {
        QuizGameActivity quizGameActivity = this.activity;
        Unit unit;
        switch (this.kind) {
            case 0:
                QuizGameActivity.onHintLaunch(quizGameActivity);
                return Unit.INSTANCE;
            case 1:
                QuizGameActivity.onExtraTimeLaunch(quizGameActivity);
                return Unit.INSTANCE;
            default:
                // When the activity is no longer alive the refresh is skipped, so a late callback
                // touches neither views nor animator; both paths return Unit.
                if (!ActivityUtilsKt.alive(quizGameActivity)) {
                    unit = Unit.INSTANCE;
                } else {
                    quizGameActivity.updateCoin();
                    // The countdown animator is null-checked before resume, so a missing animator
                    // only skips the resume.
                    ValueAnimator valueAnimator = quizGameActivity.countDownAni;
                    if (valueAnimator != null) {
                        valueAnimator.resume();
                    }
                    unit = Unit.INSTANCE;
                }
                return unit;
        }
    }
}
