/*
 * Animation update listener that forwards each frame's ValueAnimator, together with the captured
 * PrivacySplashActivity, to one of two static update actions chosen by index.
 */
package com.ixrenex.labible.module.guide.view;

import android.animation.ValueAnimator;

public final class PrivacySplashAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    // Selects which of the shared listener bodies this instance runs
    public final int index;

    public final PrivacySplashActivity activity;

    public PrivacySplashAnimatorListener(PrivacySplashActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // Index 0 uses showProgressingUpdateAction. Any other value uses the action on the nested
        // showProgressing type, so an unexpected index does not fail.
        switch (index) {
            case 0:
                PrivacySplashActivity.showProgressingUpdateAction(activity, animation);
                break;
            default:
                PrivacySplashActivity$showProgressing$3$2.onAnimationEnd6UpdateAction(activity, animation);
                break;
        }
    }
}
