/*
 * Defers one of six BaseNotification log builders that take only the notification. No builder runs
 * unless invoke is reached, and each invoke calls it again.
 */
package com.ixrenex.labible.notifier;

import kotlin.jvm.functions.Function0;

// Builds a log message for a BaseNotification; classId selects which one.
public final class BaseNotificationSupplier implements Function0 {
    public final BaseNotification notification;
    public final int classId;

    /**
     * classId comes after the notification and is not range-checked.
     */
    public BaseNotificationSupplier(BaseNotification baseNotification, int i) {
        this.classId = i;
        this.notification = baseNotification;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // classId 0 to 4 each select one builder. Every other value, including 5 and negatives,
        // selects enableSwitchTodayLog.
        switch (this.classId) {
            case 0:
                return BaseNotification.enableSwitchLog(this.notification);
            case 1:
                return BaseNotification.showEndFalseLog(this.notification);
            case 2:
                return BaseNotification.disableSwitchLog(this.notification);
            case 3:
                return BaseNotification.showEndLog(this.notification);
            case 4:
                return BaseNotification.startScheduleLog(this.notification);
            default:
                return BaseNotification.enableSwitchTodayLog(this.notification);
        }
    }
}
