/*
 * Defers one of four BaseNotification log builders until invoke is called. All four receive the
 * same notification and int. The int they receive is the value given at construction, while the
 * notification is passed by reference.
 */
package com.ixrenex.labible.notifier;

import kotlin.jvm.functions.Function0;

// Builds a log message for a BaseNotification and an int value; classId selects which one.
public final class BaseNotificationIntSupplier implements Function0 {
    public final int value;
    public final int classId;
    public final BaseNotification notification;

    /**
     * The argument order is notification, value, then classId.
     */
    public BaseNotificationIntSupplier(BaseNotification baseNotification, int i, int i2) {
        this.classId = i2;
        this.notification = baseNotification;
        this.value = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // 0, 1 and 2 select enableCountLog, enableLimitLog and enableIndexLog. Any other value,
        // negatives included, selects enableTypeLog.
        switch (this.classId) {
            case 0:
                int i = this.value;
                return BaseNotification.enableCountLog(this.notification, i);
            case 1:
                int i2 = this.value;
                return BaseNotification.enableLimitLog(this.notification, i2);
            case 2:
                int i3 = this.value;
                return BaseNotification.enableIndexLog(this.notification, i3);
            default:
                int i4 = this.value;
                return BaseNotification.enableTypeLog(this.notification, i4);
        }
    }
}
