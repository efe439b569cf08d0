/*
 * Puts thirty no-argument calls behind one Function0 class. The calls cover NotificationFactory,
 * its receiver class, NotifyBadge, StickNotificationService, the notification guide classes and
 * several player classes. classId alone chooses the call: 0 to 28 each map to one method, and any
 * other value reaches ExoPlayerFactory.createDatabaseProvider. No result is kept, so every invoke
 * calls the helper again.
 */
package com.ixrenex.labible.notifier;

import com.ixrenex.labible.notifier.guide.notification.NotificationGuideMainActivity;
import com.ixrenex.labible.notifier.guide.notification.NotificationPermissionHelper;
import com.ixrenex.labible.player.BibleAudioDataFactory;
import com.ixrenex.labible.player.BibleReadSettingDialog;
import com.ixrenex.labible.player.BibleReadSettingDialog$downloadListener$1;
import com.ixrenex.labible.player.BibleReadingActivity;
import com.ixrenex.labible.player.BibleReadingUtil;
import com.ixrenex.labible.player.ExoPlayerFactory;

import kotlin.jvm.functions.Function0;

// Supplies the result of a no-argument helper of the notifier and player classes; classId selects which one.
public final class NotificationFactorySupplier implements Function0 {
    public final int classId;

    /**
     * classId is not checked against the 0 to 28 range.
     */
    public NotificationFactorySupplier(int i) {
        this.classId = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // 0 to 11 go to NotificationFactory, 12 to 14 to its receiver class, 15 and 16 to
        // NotifyBadge, and 17 to 20 to StickNotificationService. 21 to 23 go to the guide classes,
        // 24 to 28 to the player classes, and everything else to ExoPlayerFactory.
        switch (this.classId) {
            case 0:
                return NotificationFactory.registerReceiverLog();
            case 1:
                return NotificationFactory.sceneOtherLog();
            case 2:
                return NotificationFactory.sceneFinalLog();
            case 3:
                return NotificationFactory.sceneLog();
            case 4:
                return NotificationFactory.sceneFallbackLog();
            case 5:
                return NotificationFactory.showByOrderLog();
            case 6:
                return NotificationFactory.registerOsLog();
            case 7:
                return NotificationFactory.intervalSceneLog();
            case 8:
                return NotificationFactory.missAllTypeLog();
            case 9:
                return NotificationFactory.flagAbortLog();
            case 10:
                return NotificationFactory.onReceiveLog();
            case 11:
                return NotificationFactory.initialSceneLog();
            case 12:
                // 12 to 14 call the receiver class. Its onReceiveLog is a different method from
                // NotificationFactory.onReceiveLog in case 10.
                return NotificationFactory$receiver$1.registerLog();
            case 13:
                return NotificationFactory$receiver$1.onReceiveLog();
            case 14:
                return NotificationFactory$receiver$1.receiverLog();
            case 15:
                return NotifyBadge.showBadgesLog();
            case 16:
                return NotifyBadge.showBadgesMessage();
            case 17:
                return StickNotificationService.tagName();
            case 18:
                return StickNotificationService.errorTag();
            case 19:
                return StickNotificationService.createNotificationManager();
            case 20:
                return StickNotificationService.pendingIntentFlags();
            case 21:
                return NotificationGuideMainActivity.initLog();
            case 22:
                return NotificationPermissionHelper.permissionObserverLog();
            case 23:
                return NotificationPermissionHelper.logTag();
            case 24:
                // From here the calls leave the notifier package. createInstance, createViewModel,
                // audioDataFactory and createDatabaseProvider are called anew on every invoke.
                return BibleAudioDataFactory.createInstance();
            case 25:
                return BibleReadSettingDialog.idleMessage();
            case 26:
                return BibleReadSettingDialog$downloadListener$1.checkDownloadStatusLog();
            case 27:
                return BibleReadingActivity.createViewModel();
            case 28:
                return BibleReadingUtil.audioDataFactory();
            default:
                return ExoPlayerFactory.createDatabaseProvider();
        }
    }
}
