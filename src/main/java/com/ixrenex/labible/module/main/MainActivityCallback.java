/*
 * Turns one Function1 into one of two MainActivity actions. Branch 0 switches the bottom tab using
 * an Integer argument. Any other branch handles back presses using an OnBackPressedCallback
 * argument.
 */
package com.ixrenex.labible.module.main;

import androidx.activity.OnBackPressedCallback;

import kotlin.jvm.functions.Function1;

public final class MainActivityCallback
implements Function1 {
    public final int branch;
    public final MainActivity activity;

    public MainActivityCallback(MainActivity mainActivity, int n) {
        this.branch = n;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.branch) {
            default: {
                return MainActivity.onBackPressedCallback(this.activity, (OnBackPressedCallback)object);
            }
            case 0: 
        }
        return MainActivity.switchBottomTab(this.activity, (Integer)object);
    }
}
