/*
 * A text view that shows value as a whole percentage: the value setter rewrites the text each
 * time. start() animates value over 800 ms from its current number to finishAnimationWithValue,
 * and the view cancels that animation when it leaves the window.
 */
package com.ixrenex.labible.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Shows a whole percentage ("42%"). start() counts it up from value to finishAnimationWithValue.
 */
class PercentCountView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var animator: ValueAnimator? = null

    var value: Float = 0f
        set(v) {
            field = v
            // toInt() truncates toward zero, so 42.9 shows "42%" and -0.5 shows "0%".
            text = "${v.toInt()}%"
        }

    var finishAnimationWithValue: Float = 0f

    fun start() {
        // An earlier run still in progress is stopped so that two animators don't write text in
        // turns.
        animator?.cancel()
        animator = ValueAnimator.ofFloat(value, finishAnimationWithValue).apply {
            duration = 800
            addUpdateListener { value = it.animatedValue as Float }
            start()
        }
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }
}
