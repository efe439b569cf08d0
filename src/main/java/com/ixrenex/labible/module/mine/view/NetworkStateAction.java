/*
 * Produces text for the boolean captured at construction. Branch 0 asks SettingActivity for the
 * notification status text. Any other branch asks the network callback holder for its capabilities
 * message.
 */
package com.ixrenex.labible.module.mine.view;

import com.ixrenex.labible.player.BibleReadSettingDialog$networkCallback$1;

import kotlin.jvm.functions.Function0;

public final class NetworkStateAction
implements Function0 {
    public final int branch;
    public final boolean enabled;

    public NetworkStateAction(boolean bl, int n) {
        this.branch = n;
        this.enabled = bl;
    }

    @Override
    public final Object invoke() {
        switch (this.branch) {
            default: {
                return BibleReadSettingDialog$networkCallback$1.capabilitiesMessage(this.enabled);
            }
            case 0: 
        }
        return SettingActivity.notificationStatusText(this.enabled);
    }
}
