/*
 * Draws a horizontal ruler with one tick per value from min to max in minStep steps. Every
 * stepCount-th tick is drawn full height and labeled with its value, and the other ticks are
 * shorter. The selected tick and its label get the accent color. lineScaleData sets the range and
 * the start index. onDraw works out the tick spacing from the current width and stores it in
 * scaleWidth and halfScaleWidth. touchIndex uses those stored values to turn a touch x into the
 * nearest tick, so the mapping depends on an earlier draw. A change of selection reports the index
 * and value to valueListener and triggers a redraw.
 */
package com.ixrenex.labible.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import com.ixrenex.labible.R
import com.ixrenex.labible.util.dp2px
import com.ixrenex.labible.util.logDebug

import kotlin.math.round

class LinerScaleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Label interval: with step 5 and stepCount 6, labels fall on indices 0, 6 and 12, which show
     * 0, 30 and 60.
     */
    private var stepCount = 6
    /**
     * Index of the highlighted tick, not its value.
     */
    private var select = 0
    private var max = 60F
    private var min = 0F
    private var minStep = 5F
    /**
     * String.format pattern for labels; when it is null, labels show the value cut to an integer.
     */
    private var format: String? = null
    private var touchX = 0F

    private var defaultColor = context.getColor(R.color.white_50a)
    private var selectTextColor = context.getColor(R.color.color_f28c35)
    private val paint = Paint().apply {
        color = context.getColor(R.color.white_30a)
        style = Paint.Style.FILL
    }
    private val selectPaint = Paint().apply {
        color = context.getColor(R.color.color_f28c35)
        style = Paint.Style.FILL
    }
    private val txtPaint = Paint().apply {
        color = context.getColor(R.color.white)
        textSize = dp2px(context, 12f).toFloat()
        style = Paint.Style.FILL
        textAlign = Paint.Align.CENTER
        isAntiAlias = true
    }
    private val rectF = RectF()
    private val scaleHeight = dp2px(context, 20f)
    private val padding12 = dp2px(context, 6f)
    private val itemScaleWidth = dp2px(context, 3f).toFloat()
    /**
     * Pixel distance between tick centers. onDraw sets it, and touchIndex reads it.
     */
    private var scaleWidth = 0F
    private var halfScaleWidth = 0F
    /**
     * Number of ticks as a Float: the defaults give (60 - 0) / 5 + 1 = 13.
     */
    private var scaleCount = (max - min) / minStep + 1

    /**
     * 更新值
     */
    var valueListener: ((Int, Float) -> Unit)? = null

    companion object {
        private const val LOG_TAG = "LinerScaleViewTag"
    }

    override fun onDraw(canvas: Canvas) {
        // Example: width 1000px with an 18px padding gives (1000 - 36) / 13 ≈ 74.15px per tick.
        scaleWidth = (width - (2 * padding12)) / scaleCount
        halfScaleWidth = (scaleWidth / 2)
        var x = halfScaleWidth + padding12
        logDebug({ "onDraw width = $width count = $scaleCount x = $x" })
        var i = 0
        // Tick k sits at padding + (k + 0.5) * scaleWidth, so this bound stops the loop after
        // scaleCount ticks.
        while (x < width - padding12) {
            if (i % stepCount == 0) {
                // txtPaint is shared by every label, so its color is set again before each label
                // is drawn.
                txtPaint.color = if (i == select) selectTextColor else defaultColor
                rectF.set(x, 0f, x + itemScaleWidth, scaleHeight.toFloat())
                // Center alignment puts the label's middle on the tick's x, with the baseline 20px
                // above the bottom.
                canvas.drawText(valueString(i), x, (height - 20).toFloat(), txtPaint)
            } else {
                // Unlabeled ticks are inset by a quarter at each end: a 60px scale spans 15px to
                // 45px.
                val topOffset = scaleHeight / 4f
                rectF.set(x, topOffset, x + itemScaleWidth, scaleHeight - topOffset)
            }
            canvas.drawRoundRect(
                rectF,
                itemScaleWidth,
                itemScaleWidth,
                if (i == select) selectPaint else paint
            )
            x += scaleWidth
            i++
        }
    }

    private fun indexLogTag(): String = LOG_TAG

    private fun indexValueLogMessage(index: Int): String =
        "indexValue, $min + ($minStep * $index) = ${min + (minStep * index)}"

    private fun indexValue(idx: Int): Float {
        logDebug({ indexValueLogMessage(idx) }, { indexLogTag() })
        return min + (minStep * idx)
    }

    private fun touchIndexLogTag(): String = LOG_TAG

    private fun touchIndexLogMessage(value: Float): String =
        "touchIndex, touchX=$touchX, select=$select, indexValue=$value"

    private fun touchIndex() {
        // Reverses the tick-position formula and rounds to the nearest tick: (200 - 18 - 37.07) /
        // 74.15 ≈ 1.95 gives 2.
        var newIndex = round((touchX - padding12 - halfScaleWidth) / scaleWidth).toInt()
        if (newIndex < 0) newIndex = 0
        if (newIndex >= scaleCount) newIndex = (scaleCount - 1).toInt()
        // During a drag, the listener and redraw fire only when the nearest tick changes.
        if (newIndex != select) {
            select = newIndex
            val indexVal = indexValue(newIndex)
            valueListener?.invoke(select, indexVal)
            invalidate()
            logDebug({ touchIndexLogMessage(indexVal) }, { touchIndexLogTag() })
        }
    }

    private fun valueString(idx: Int): String {
        val value = indexValue(idx)
        // The value is passed as a Float, so a pattern such as "%.1f" turns 30 into "30.0".
        return if (format == null) value.toInt().toString()
        else format?.let { String.format(it, value) } ?: ""
    }

    private fun lineScaleLogTag(): String = LOG_TAG

    private fun lineScaleDataLogMessage(
        max: Float,
        min: Float,
        stepCount: Int,
        format: String?
    ): String =
        "lineScaleData, max=$max, min=$min, minStep=$minStep, scaleCount=$scaleCount, stepCount=$stepCount, select=$select, format=$format"

    /**
     * Does not call invalidate or valueListener; the new range shows up on the next draw.
     */
    fun lineScaleData(
            max: Float, min: Float, step: Float,
            stepCount: Int, defaultValue: Float, format: String? = null
        ) {
            this.max = max
            this.min = min
            this.minStep = step
            this.scaleCount = (max - min) / step + 1
            this.stepCount = stepCount
            // Truncates: a defaultValue of 27 with step 5 selects index 5, whose value is 25.
            this.select = ((defaultValue - min) / step).toInt()
            this.format = format
            logDebug(
                { lineScaleDataLogMessage(max, min, stepCount, format) },
                { lineScaleLogTag() }
            )
        }

        /**
         * Returning true for ACTION_DOWN keeps the MOVE and UP events coming to this view; other
         * actions are passed to View.
         */
        override fun onTouchEvent(event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    touchX = event.x
                    touchIndex()
                }

                MotionEvent.ACTION_UP -> {
                    touchX = event.x
                    touchIndex()
                }

                MotionEvent.ACTION_MOVE -> {
                    touchX = event.x
                    touchIndex()
                }

                else -> return super.onTouchEvent(event)
            }
            return true
        }
    }
