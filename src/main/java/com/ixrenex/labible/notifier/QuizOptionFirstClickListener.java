/*
 * Follows the same flow as QuizOptionClickListener, except that the answer index is given at
 * construction instead of being fixed by classId. Any index can be stored before the click is
 * forwarded.
 */
package com.ixrenex.labible.notifier;

import android.view.View;

import com.ixrenex.labible.util.ViewUtilsKt;

// Stores the chosen answer index on the quiz bean, then forwards the click to the target view.
public final class QuizOptionFirstClickListener implements View.OnClickListener {
    public final View target;
    public final int answerIndex;
    public final QuizNotification notification;

    /**
     * The first argument is the answer index, whereas in QuizOptionClickListener it is classId.
     */
    public QuizOptionFirstClickListener(int i, View view, QuizNotification quizNotification) {
        this.notification = quizNotification;
        this.answerIndex = i;
        this.target = view;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        INormalNotification normalNotification = this.notification.getNormalNotification();
        if (normalNotification != null) {
            QuizNotification.QuizNotifyBean bean = (QuizNotification.QuizNotifyBean) ViewUtilsKt.safeCast(normalNotification);
            if (bean != null) {
                // The index is stored without a range check; for example, 2 or -1 is written as
                // given.
                bean.setAnswerIndex(this.answerIndex);
            }
        }
        View target = this.target;
        if (target != null) {
            // The click is forwarded even when no index could be stored.
            target.callOnClick();
        }
    }
}
