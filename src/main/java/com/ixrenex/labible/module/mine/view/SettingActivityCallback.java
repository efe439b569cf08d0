/*
 * Handles two click callbacks for SettingActivity. Branch 0 opens the privacy policy and any other
 * branch opens the terms, each receiving the stored activity and the clicked View.
 */
package com.ixrenex.labible.module.mine.view;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class SettingActivityCallback
implements Function1 {
    public final int branch;
    public final SettingActivity activity;

    public SettingActivityCallback(SettingActivity settingActivity, int n) {
        this.branch = n;
        this.activity = settingActivity;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.branch) {
            default: {
                return SettingActivity.openTerms(this.activity, (View)object);
            }
            case 0: 
        }
        return SettingActivity.openPrivacyPolicy(this.activity, (View)object);
    }
}
