/*
 * Zero-argument Kotlin function that passes the captured View to one of two static
 * PrivacySplashActivity methods and returns the result: onClickViewTagMessage for index 0 and
 * showButtonAniSizeMessage for any other index.
 */
package com.ixrenex.labible.module.guide.view;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class ViewFunction implements Function0 {

    // Selects which of the shared lambda bodies this instance runs
    public final int index;

    public final View view;

    public ViewFunction(View view, int index) {
        this.index = index;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                return PrivacySplashActivity.onClickViewTagMessage(view);
            default:
                return PrivacySplashActivity.showButtonAniSizeMessage(view);
        }
    }
}
