/*
 * Holds an int and an Object, so one Function0 class can defer seven calls into ReadFragment,
 * NotifyBadge, BibleReadingActivity, QuizGameActivity and LinerScaleView. Each branch passes the
 * int and the target, cast to the type that branch expects. The class keeps no result, so every
 * invoke calls the handler again.
 */
package com.ixrenex.labible.module.read.view;

import com.ixrenex.labible.notifier.NotifyBadge;
import com.ixrenex.labible.player.BibleReadingActivity;
import com.ixrenex.labible.quiz.QuizGameActivity;
import com.ixrenex.labible.quiz.QuizItem;
import com.ixrenex.labible.widget.LinerScaleView;

import kotlin.jvm.functions.Function0;

// Pairs an int value with a target object; classId selects which class builds the result.
public final class ReadActionInvoker implements Function0 {
    public final int classId;
    public final Object target;
    public final int value;

    /**
     * Always sets classId 1. Here target is an Integer, passed to jumpVerseLogMessage after the
     * int.
     */
    public ReadActionInvoker(int i, Integer num) {
        this.classId = 1;
        this.value = i;
        this.target = num;
    }

    /**
     * In this constructor value is the second argument and classId the third.
     */
    public ReadActionInvoker(Object obj, int i, int i2) {
        this.classId = i2;
        this.target = obj;
        this.value = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Any classId other than 0 to 5, negatives included, falls to LinerScaleView.
        switch (this.classId) {
            case 0:
                return ReadFragment.pageChangeLogMessage((ReadFragment) this.target, this.value);
            case 1:
                // The Integer stays boxed, so a null target reaches the handler as null instead of
                // failing here.
                return ReadFragment.jumpVerseLogMessage(this.value, (Integer) this.target);
            case 2:
                return NotifyBadge.buildEnableLogMessage((NotifyBadge) this.target, this.value);
            case 3:
                int i = this.value;
                String str = (String) this.target;
                // This branch expects target to be a String; any other type throws
                // ClassCastException.
                return BibleReadingActivity.chapterLogMessage(i, str);
            case 4:
                return QuizGameActivity.getUpdateCoinLog((QuizGameActivity) this.target, this.value);
            case 5:
                return QuizGameActivity.Companion.getLaunchOutsideMessage((QuizItem) this.target, this.value);
            default:
                return LinerScaleView.indexValueLogMessage((LinerScaleView) this.target, this.value);
        }
    }
}
