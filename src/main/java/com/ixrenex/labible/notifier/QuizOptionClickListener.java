/*
 * Two click listeners in one class for a quiz notification. classId 0 records answer index 0 and
 * any other value records 1, then both forward the click. The index is written to the
 * notification's bean before target.callOnClick, so it is already set when the target's listener
 * runs.
 */
package com.ixrenex.labible.notifier;

import android.view.View;

import com.ixrenex.labible.util.ViewUtilsKt;

// Stores answer index 0 (classId 0) or 1 on the quiz bean, then forwards the click to the target view.
public final class QuizOptionClickListener implements View.OnClickListener {
    public final int classId;
    public final QuizNotification notification;
    public final View target;

    /**
     * The argument order is classId, target view, notification.
     */
    public QuizOptionClickListener(int i, View view, QuizNotification quizNotification) {
        this.classId = i;
        this.notification = quizNotification;
        this.target = view;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.classId) {
            case 0: {
                // The null checks let a missing notification, or a null from safeCast, skip
                // storing the index while the click is still forwarded.
                INormalNotification normalNotification = this.notification.getNormalNotification();
                if (normalNotification != null) {
                    QuizNotification.QuizNotifyBean bean = (QuizNotification.QuizNotifyBean) ViewUtilsKt.safeCast(normalNotification);
                    if (bean != null) {
                        bean.setAnswerIndex(0);
                    }
                }
                // If target is null the click ends here. The view passed to onClick is never used.
                View target = this.target;
                if (target != null) {
                    target.callOnClick();
                }
                return;
            }
            // Every nonzero classId, negatives included, stores index 1.
            default: {
                INormalNotification normalNotification = this.notification.getNormalNotification();
                if (normalNotification != null) {
                    QuizNotification.QuizNotifyBean bean = (QuizNotification.QuizNotifyBean) ViewUtilsKt.safeCast(normalNotification);
                    if (bean != null) {
                        bean.setAnswerIndex(1);
                    }
                }
                View target = this.target;
                if (target != null) {
                    target.callOnClick();
                }
                return;
            }
        }
    }
}
