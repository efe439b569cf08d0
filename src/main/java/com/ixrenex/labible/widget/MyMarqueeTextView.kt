/*
 * A single-line text view whose overflowing text scrolls as a marquee; isFocused always returns
 * true, so the marquee keeps running without real focus.
 */
package com.ixrenex.labible.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class MyMarqueeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        ellipsize = TextUtils.TruncateAt.MARQUEE
        // -1 makes the marquee repeat without limit.
        marqueeRepeatLimit = -1
        setSingleLine()
    }

    // Always report focus so the marquee keeps scrolling.
    override fun isFocused(): Boolean {
        return true
    }
}
