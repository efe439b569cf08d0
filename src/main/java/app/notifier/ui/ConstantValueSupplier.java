/*
 * Implements a Kotlin Function0 whose result depends only on the index fixed at construction. Each
 * invoke maps that index to either a literal string or the value of a static getter on
 * OverlayPermInvisibleMan, NotificationMonster, FBMsgService or FBMsgService.Companion. Nothing is
 * produced or fetched until invoke runs, so one instance can be created ahead of time and passed
 * wherever a Function0 is accepted.
 */
package app.notifier.ui;

import com.ixrenex.labible.notifier.floatwindow.OverlayPermInvisibleMan;
import com.ixrenex.labible.notifier.notification.NotificationMonster;
import com.ixrenex.labible.push.FBMsgService;

import kotlin.jvm.functions.Function0;

public final class ConstantValueSupplier implements Function0 {
    
    /**
     * Fixed at construction; nothing checks its range.
     */
    public final int index;
    
    public ConstantValueSupplier(int i) {
        this.index = i;
    }
    
    @Override
    public final Object invoke() {
        // Indices are grouped by source: 0 to 3 call OverlayPermInvisibleMan, 4 to 7 return
        // literals, 8 to 10 call NotificationMonster, 11 to 13 call FBMsgService statics, and 14
        // onward call FBMsgService.Companion.
        switch (index) {
            case 0:
                return OverlayPermInvisibleMan.getShowWindowLog();
            case 1:
                return OverlayPermInvisibleMan.getShowWindowTag();
            case 2:
                return OverlayPermInvisibleMan.getFailureLog();
            case 3:
                return OverlayPermInvisibleMan.getFailureTag();
            // Cases 4, 6 and 7 are log lines for the three outcomes of one loop check: it stops
            // after 3 seconds with no system permission window, it stops once overlay permission
            // is held, or it continues without permission. Case 5 is a fixed tag string.
            case 4:
                return "loop check, have not show any system permission window after 3 sec, break";
            case 5:
                return "OverlayPermTag";
            case 6:
                return "loop check, have got overlay permission, break";
            case 7:
                return "loop check, no overlay permission, continue";
            case 8:
                return NotificationMonster.getNotificationLabel();
            case 9:
                return NotificationMonster.getBlankText();
            case 10:
                return NotificationMonster.getNotificationManager();
            case 11:
                return FBMsgService.receivedMessagePrefix();
            case 12:
                return FBMsgService.messageLogTag();
            case 13:
                return FBMsgService.newTokenLogTag();
            case 14:
                return FBMsgService.Companion.doBindTokenLogTag();
            case 15:
                return FBMsgService.Companion.doBindTokenTag();
            case 16:
                return FBMsgService.Companion.doBindTokenResponseTag();
            case 17:
                return FBMsgService.Companion.doBindTokenExceptionMessage();
            case 18:
                return FBMsgService.Companion.doBindTokenErrorTag();
            case 19:
                return FBMsgService.Companion.tokenFailureMessage();
            case 20:
                return FBMsgService.Companion.bindTokenTag();
            case 21:
                return FBMsgService.Companion.tokenFailureTag();
            case 22:
                return FBMsgService.Companion.firebaseTokenTag();
            case 23:
                return FBMsgService.Companion.scenePushTag();
            case 24:
                return FBMsgService.Companion.scenePushMessageTag();
            case 25:
                return FBMsgService.Companion.bindingInProgressMessage();
            case 26:
                return FBMsgService.Companion.bindingTag();
            case 27:
                return FBMsgService.Companion.bindStartMessage();
            case 28:
                return FBMsgService.Companion.bindTokenStartTag();
            // Default returns bindTokenFetchMessage and also catches every index not listed above,
            // negatives and values over 28 included. A wrong index therefore yields this value
            // instead of an error.
            default:
                return FBMsgService.Companion.bindTokenFetchMessage();
        }
    }
}
