/*
 * Draws a rounded horizontal bar: a translucent full-width track with a solid fill on top whose
 * width is width times curProgress. start() runs a ValueAnimator from 0 to 1 with linear timing.
 * Each frame writes the animated value into curProgress and calls invalidate, so onDraw repaints
 * the fill at the new width. When the animation finishes, it calls the caller's animEnd callback.
 * Only one animator is kept, and a later start replaces it.
 */
package com.ixrenex.labible.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

import androidx.core.content.ContextCompat

import com.ixrenex.labible.R
import com.ixrenex.labible.util.dpToPx

class HorizontalProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Holds the latest animator so the next start() can stop it before a new run begins.
     */
    private var timingAnimator: ValueAnimator? = null

    // 当前进度（0 ~ 1）
    private var curProgress = 0F

    // 画笔
    private val progressPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.color_f28c35)
        style = Paint.Style.FILL
    }
    /**
     * Both rectangles use the same 6dp radius, so the fill's rounded ends match the track's.
     */
    private val rectCorner: Float = dpToPx(6).toFloat()
    private val backgroundPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.color_f28c35_20) // 背景色
        style = Paint.Style.FILL
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The track is drawn first, so the fill is painted over it.
        val progressWidth = width.toFloat()
        val progressHeight = height.toFloat()
        canvas.drawRoundRect(
            0F,
            0F,
            progressWidth,
            progressHeight,
            rectCorner,
            rectCorner,
            backgroundPaint
        )

        // Fill width in pixels: a 300px-wide bar at progress 0.25 fills 75px.
        val mWidth = width * curProgress / 1F
        canvas.drawRoundRect(
            0F,
            0F,
            mWidth,
            progressHeight,
            rectCorner,
            rectCorner,
            progressPaint
        )
    }

    /**
     * 开始进度条
     * @param duration 总时长 默认10s
     * @param animEnd 结束CallBack
     */
    fun start(duration: Long = 10_000, animEnd: () -> Unit) {
        // Cancels only when the old animator is still running; a finished one is just replaced.
        timingAnimator?.takeIf { it.isRunning }?.cancel()
        timingAnimator = ValueAnimator.ofFloat(0F, 1F).apply {
            this.duration = duration
            // Linear timing makes progress proportional to elapsed time: with the 10_000 ms
            // default, 2.5 s in gives 0.25.
            this.interpolator = LinearInterpolator()
            addUpdateListener {
                // ofFloat produces Float values, so this cast holds for this animator.
                curProgress = it.animatedValue as Float
                invalidate()
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {}
                override fun onAnimationEnd(animator: Animator) {
                    animEnd()
                }

                override fun onAnimationCancel(animator: Animator) {}
                override fun onAnimationRepeat(animator: Animator) {}
            })
        }.also {
            it.start()
        }
    }
}
