/*
 * Defers building a value from a throwable. The throwable and a selector are captured at
 * construction, and invoke passes the throwable to one of nine static methods on daemon, dialog,
 * configuration and notification classes and returns that method's result.
 */
package callbacks;

import com.ixrenex.labible.base.BaseDialogFragment;
import com.ixrenex.labible.base.CloudConfigure;
import com.ixrenex.labible.daemon.DaemonHelper;
import com.ixrenex.labible.notifier.StickNotificationService;
import com.ixrenex.labible.notifier.floatwindow.OverlayPermInvisibleMan;
import com.ixrenex.labible.notifier.guide.notification.NotificationPermissionHelper;
import com.ixrenex.labible.notifier.notification.NotificationMonster;

import kotlin.jvm.functions.Function0;

public final class ThrowableInvoker implements Function0 {
    public final int selector;
    /**
     * Captured once and passed unchanged on every invoke; nothing here checks it for null.
     */
    public final Throwable throwable;

    public ThrowableInvoker(Throwable throwable, int selector) {
        this.selector = selector;
        this.throwable = throwable;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0: return DaemonHelper.errorMessage(throwable);
            case 1: return DaemonHelper.failureMessage(throwable);
            case 2: return BaseDialogFragment.errorMessage(throwable);
            case 3: return CloudConfigure.errorMessage(throwable);
            case 4: return StickNotificationService.errorMessage(throwable);
            case 5: return NotificationPermissionHelper.errorMessage(throwable);
            case 6: return NotificationPermissionHelper.failureMessage(throwable);
            case 7: return OverlayPermInvisibleMan.errorMessage(throwable);
            // Any selector other than 0 to 7 lands here.
            default: return NotificationMonster.errorMessage(throwable);
        }
    }
}
