/*
 * Either defers a BaseNotification log builder for a long value, or compares that value with a
 * Calendar's time to build an overlay guide message. The constructor decides the branch: the
 * Calendar constructor always sets classId 2, and the BaseNotification constructor takes classId
 * from its caller.
 */
package com.ixrenex.labible.notifier;

import java.util.Calendar;

import kotlin.jvm.functions.Function0;

// Cases 0 and 1 log for a BaseNotification; case 2 reports whether the time has reached the calendar's time.
public final class NotificationIntervalCheck implements Function0 {
    public final long time;
    public final int classId;
    public final Object target;

    public NotificationIntervalCheck(long j, Calendar calendar) {
        this.classId = 2;
        this.time = j;
        this.target = calendar;
    }

    /**
     * Passing 2, or any value other than 0 and 1, here casts the BaseNotification to Calendar and
     * throws ClassCastException.
     */
    public NotificationIntervalCheck(BaseNotification baseNotification, long j, int i) {
        this.classId = i;
        this.target = baseNotification;
        this.time = j;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                long j = this.time;
                return BaseNotification.enableTimeLog((BaseNotification) this.target, j);
            case 1:
                long j2 = this.time;
                return BaseNotification.enableIntervalLog((BaseNotification) this.target, j2);
            default:
                // The comparison is inclusive. If time equals the calendar's millis, for example
                // 5000 against 5000, the message reports over. A time of 4999 reports less than.
                long timeInMillis = ((Calendar) this.target).getTimeInMillis();
                return "initOldUserView, interval to last show is "
                        .concat(this.time >= timeInMillis ? "over cloud config, can show overlay permission guide1"
                        : "less than cloud config, can not show overlay permission guide1");
        }
    }
}
