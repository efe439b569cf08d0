/*
 * Animation update listener bound to a PrivacySplashActivity and a target View. On each frame it
 * hands both, plus the animator, to the fade-in action for index 0 or the fade-out action for any
 * other index.
 */
package com.ixrenex.labible.module.guide.view;

import android.animation.ValueAnimator;
import android.view.View;

public final class PrivacySplashViewAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    // Selects which of the shared listener bodies this instance runs
    public final int index;

    public final PrivacySplashActivity activity;

    /**
     * The view passed to the fade action on every frame; it is fixed at construction, so one
     * listener drives one view.
     */
    public final View view;

    public PrivacySplashViewAnimatorListener(PrivacySplashActivity activity, View view, int index) {
        this.index = index;
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (index) {
            case 0:
                PrivacySplashActivity.fadeInUpdateAction(activity, view, animation);
                break;
            default:
                PrivacySplashActivity.fadeOutUpdateAction(activity, view, animation);
                break;
        }
    }
}
