/*
 * Zero-argument Kotlin function that builds its result from the captured ValueAnimator by
 * delegating to one of two static methods, one on OSDispatchActivity and one on a nested
 * PrivacySplashActivity type.
 */
package com.ixrenex.labible.module.guide.view;

import android.animation.ValueAnimator;

import kotlin.jvm.functions.Function0;

public final class AnimatorValueFunction implements Function0 {

    // Selects which of the shared lambda bodies this instance runs
    public final int index;

    public final ValueAnimator animator;

    public AnimatorValueFunction(ValueAnimator animator, int index) {
        this.index = index;
        this.animator = animator;
    }

    @Override
    public final Object invoke() {
        // Only index 0 reaches OSDispatchActivity; all other values take the default branch.
        switch (index) {
            case 0:
                return OSDispatchActivity.getRemainTimeLogMessage(animator);
            default:
                return PrivacySplashActivity$showProgressing$3$2.onAnimationEnd6UpdateMessage(animator);
        }
    }
}
