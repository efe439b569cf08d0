/*
 * Small View and animation helpers: three visibility setters, a full teardown for a ValueAnimator,
 * and a Lottie starter that discards any load failure.
 */
package com.ixrenex.labible.util

import android.animation.ValueAnimator
import android.view.View
import com.airbnb.lottie.LottieAnimationView

fun View.setViewVisible() {
    visibility = View.VISIBLE
}

fun View.setViewInvisible() {
    visibility = View.INVISIBLE
}

fun View.setViewGone() {
    visibility = View.GONE
}

/**
 * Listeners are removed before cancel(), so this cancel sends no onAnimationCancel or
 * onAnimationEnd callbacks.
 */
fun ValueAnimator.clearCancel() {
    removeAllUpdateListeners()
    removeAllListeners()
    cancel()
}

fun LottieAnimationView.playNow(imageFolder: String = "empty", lottieFile: String, repeatCount: Int = 0) {
    runCatching {
        imageAssetsFolder = imageFolder
        setAnimation(lottieFile)
        this.repeatCount = repeatCount
        if (!isAnimating) {
            playAnimation()
        }
    }
}
