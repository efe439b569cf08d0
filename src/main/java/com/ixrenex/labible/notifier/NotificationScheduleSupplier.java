/*
 * Defers BaseNotification.Companion.scheduleLog for a type and two times until invoke runs.
 */
package com.ixrenex.labible.notifier;

import kotlin.jvm.functions.Function0;

public final class NotificationScheduleSupplier implements Function0 {
    public final long startTime;
    public final int type;
    public final long endTime;

    /**
     * The constructor order is start, type, end, but scheduleLog receives type first, then start
     * and end.
     */
    public NotificationScheduleSupplier(long j, int i, long j2) {
        this.startTime = j;
        this.type = i;
        this.endTime = j2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return BaseNotification.Companion.scheduleLog(this.type, this.startTime, this.endTime);
    }
}
