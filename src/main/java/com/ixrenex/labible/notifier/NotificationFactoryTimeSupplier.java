/*
 * Holds an activity and three long values so that one of four NotificationFactory interval log
 * builders can run with them later. Every branch passes the same four values in the same order;
 * only the method called changes.
 */
package com.ixrenex.labible.notifier;

import android.app.Activity;

import kotlin.jvm.functions.Function0;

// Builds an interval log message for an activity and three times; classId selects which one.
public final class NotificationFactoryTimeSupplier implements Function0 {
    public final Activity activity;
    public final long start;
    public final long end;
    public final long interval;
    public final int classId;

    /**
     * The argument order is activity, start, end, interval, classId. Swapping two longs at the
     * call site changes what the builder receives without any error.
     */
    public NotificationFactoryTimeSupplier(Activity activity, long j, long j2, long j3, int i) {
        this.classId = i;
        this.activity = activity;
        this.start = j;
        this.end = j2;
        this.interval = j3;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // 0, 1 and 2 select showIntervalLog, showDailyIntervalLog and showSceneIntervalLog. Any
        // other value, negatives included, selects showLastIntervalLog.
        switch (this.classId) {
            case 0:
                Activity activity = this.activity;
                long j = this.start;
                long j2 = this.end;
                long j3 = this.interval;
                return NotificationFactory.showIntervalLog(activity, j, j2, j3);
            case 1:
                Activity activity2 = this.activity;
                long j4 = this.start;
                long j5 = this.end;
                long j6 = this.interval;
                return NotificationFactory.showDailyIntervalLog(activity2, j4, j5, j6);
            case 2:
                Activity activity3 = this.activity;
                long j7 = this.start;
                long j8 = this.end;
                long j9 = this.interval;
                return NotificationFactory.showSceneIntervalLog(activity3, j7, j8, j9);
            default:
                Activity activity4 = this.activity;
                long j10 = this.start;
                long j11 = this.end;
                long j12 = this.interval;
                return NotificationFactory.showLastIntervalLog(activity4, j10, j11, j12);
        }
    }
}
