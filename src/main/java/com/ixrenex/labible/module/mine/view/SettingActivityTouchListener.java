/*
 * Acts as the touch listener for two switches in SettingActivity. Branch 0 forwards to the
 * notification switch handler and any other branch to the float switch handler. The handler's
 * boolean is returned to Android to report whether the touch was consumed.
 */
package com.ixrenex.labible.module.mine.view;

import android.view.MotionEvent;
import android.view.View;

public final class SettingActivityTouchListener
implements View.OnTouchListener {
    public final int branch;
    public final SettingActivity activity;

    public SettingActivityTouchListener(SettingActivity settingActivity, int n) {
        this.branch = n;
        this.activity = settingActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.branch) {
            default: {
                return SettingActivity.onFloatSwitchTouch(this.activity, view, motionEvent);
            }
            case 0: 
        }
        return SettingActivity.onNotificationSwitchTouch(this.activity, view, motionEvent);
    }
}
