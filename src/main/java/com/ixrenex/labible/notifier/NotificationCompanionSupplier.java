/*
 * Puts thirty no-argument calls behind one Function0 class. classId 0 to 8 reach static methods of
 * BaseNotification, 9 to 27 reach its Companion, 28 reaches DayNotification, and every other value
 * reaches NightNotification. Only classId decides the result, so two instances with the same
 * classId call the same method, and each invoke calls it again.
 */
package com.ixrenex.labible.notifier;

import kotlin.jvm.functions.Function0;

// Supplies the result of a no-argument notification helper; classId selects which one.
public final class NotificationCompanionSupplier implements Function0 {
    public final int classId;

    /**
     * classId is not range-checked. 29 and above, as well as negatives, select invalidBundle.
     */
    public NotificationCompanionSupplier(int i) {
        this.classId = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Whatever the called method returns comes back typed as Object.
        switch (this.classId) {
            case 0:
                return BaseNotification.delayMillisForRequestLog();
            case 1:
                return BaseNotification.emptyLogMsg();
            case 2:
                return BaseNotification.defaultTotalTrue();
            case 3:
                return BaseNotification.defaultTotalSwitch();
            case 4:
                return BaseNotification.inInterval();
            case 5:
                return BaseNotification.inAllowed();
            case 6:
                return BaseNotification.notWorkingTime();
            case 7:
                return BaseNotification.newUserSafeTime();
            case 8:
                return BaseNotification.noNetwork();
            case 9:
                // From this case on, calls go through BaseNotification.Companion instead of static
                // members of BaseNotification.
                return BaseNotification.Companion.inNoFloat();
            case 10:
                return BaseNotification.Companion.noPermission();
            case 11:
                return BaseNotification.Companion.notEnoughJson();
            case 12:
                return BaseNotification.Companion.todayNums();
            case 13:
                return BaseNotification.Companion.faultState();
            case 14:
                return BaseNotification.Companion.defaultTrue();
            case 15:
                return BaseNotification.Companion.countItem();
            case 16:
                return BaseNotification.Companion.endSchedule();
            case 17:
                return BaseNotification.Companion.enableTrueItem();
            case 18:
                return BaseNotification.Companion.continueSchedule();
            case 19:
                return BaseNotification.Companion.notiBuildToday();
            case 20:
                return BaseNotification.Companion.notiBuildFormat();
            case 21:
                return BaseNotification.Companion.endJsonVersion();
            case 22:
                return BaseNotification.Companion.endJsonUrl();
            case 23:
                return BaseNotification.Companion.endNotDaily();
            case 24:
                return BaseNotification.Companion.enableSwitchToday();
            case 25:
                return BaseNotification.Companion.endDataStoreYear();
            case 26:
                return BaseNotification.Companion.endDataStoreJson();
            case 27:
                return BaseNotification.Companion.endDataStoreDay();
            case 28:
                // Case 28 is the only DayNotification call.
                return DayNotification.endDataStore();
            default:
                // NightNotification.invalidBundle is reached by every value outside 0 to 28.
                return NightNotification.invalidBundle();
        }
    }
}
