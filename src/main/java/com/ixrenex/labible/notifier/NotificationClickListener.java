/*
 * One click listener class serves six notification classes. Each class receives the clicked view
 * through a static handler, and the listener keeps no state besides classId.
 */
package com.ixrenex.labible.notifier;

import android.view.View;

// Routes a click to the notification class chosen by classId.
public final class NotificationClickListener implements View.OnClickListener {
    public final int classId;

    public NotificationClickListener(int i) {
        this.classId = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // classId 3 and 4 call differently named handlers, onClearFloatWindowClick and
        // onCloseClicked. Values above 4 or below 0 all go to TodayReadingNotification.
        switch (this.classId) {
            case 0:
                BibleReadingNotification.onFloatWindowClick(view);
                return;
            case 1:
                DayNotification.onFloatWindowClick(view);
                return;
            case 2:
                DevotionNotification.onFloatWindowClick(view);
                return;
            case 3:
                NightNotification.onClearFloatWindowClick(view);
                return;
            case 4:
                QuizNotification.onCloseClicked(view);
                return;
            default:
                TodayReadingNotification.onFloatWindowClick(view);
                return;
        }
    }
}
