/*
 * Six shared instances each return one fixed string when invoked, alternating between a message
 * and the StickNotificationService tag. The strings are constants, so the instances hold no other
 * state and can be reused.
 */
package com.ixrenex.labible.notifier;

import kotlin.jvm.functions.Function0;

// Supplies the fixed log messages and tags of the sticky notification service.
public final class NotificationLogTagSupplier implements Function0 {
    /**
     * Ids 1, 3 and 5, and any id that is not 0, 2 or 4, return the same tag string. The three _TAG
     * instances therefore give equal results.
     */
    public static final NotificationLogTagSupplier COROUTINE_ERROR = new NotificationLogTagSupplier(0);
    public static final NotificationLogTagSupplier COROUTINE_ERROR_TAG = new NotificationLogTagSupplier(1);
    public static final NotificationLogTagSupplier TIMER_REFRESH = new NotificationLogTagSupplier(2);
    public static final NotificationLogTagSupplier TIMER_REFRESH_TAG = new NotificationLogTagSupplier(3);
    public static final NotificationLogTagSupplier TIMER_UPDATE = new NotificationLogTagSupplier(4);
    public static final NotificationLogTagSupplier TIMER_UPDATE_TAG = new NotificationLogTagSupplier(5);
    public final int classId;

    /**
     * The constructor is public, so ids outside 0 to 5 can be created; all of them return the tag.
     */
    public NotificationLogTagSupplier(int i) {
        this.classId = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return "CoroutineError---StickNotificatioon";
            case 1:
                return "StickNotificationService";
            case 2:
                return "onStartCommand: timer---task---refresh";
            case 3:
                return "StickNotificationService";
            case 4:
                return "onStartCommand: timer---task---update inside";
            // Id 5 and every unmatched id land here.
            default:
                return "StickNotificationService";
        }
    }
}
