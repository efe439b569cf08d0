/*
 * Holds two ints for a deferred call into ChapterFragment, ReadFragment or QuizCheckInDialog. The
 * ints are passed in the order they were stored.
 */
package com.ixrenex.labible.module.read.view;

import com.ixrenex.labible.quiz.dialog.QuizCheckInDialog;

import kotlin.jvm.functions.Function0;

// Builds a result from two int values; classId selects the class that handles them.
public final class ReadInvoker implements Function0 {
    public final int classId;
    public final int first;
    public final int second;

    /**
     * classId is the third argument, and first and second keep the order of the first two.
     */
    public ReadInvoker(int i, int i2, int i3) {
        this.classId = i3;
        this.first = i;
        this.second = i2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Any value other than 0 and 1 reaches QuizCheckInDialog.stateOf.
        switch (this.classId) {
            case 0:
                return ChapterFragment.targetVerseLog(this.first, this.second);
            case 1:
                return ReadFragment.postVerseLogMessage(this.first, this.second);
            default:
                return QuizCheckInDialog.stateOf(this.first, this.second);
        }
    }
}
