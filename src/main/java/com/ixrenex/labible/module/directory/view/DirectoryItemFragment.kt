package com.ixrenex.labible.module.directory.view

import android.content.res.Resources
import android.util.TypedValue

/**
 * Uses system metrics and truncates: at density 1.5, 3.dp() gives 4.
 */
fun Int.dp(): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, this.toFloat(),
        Resources.getSystem().displayMetrics).toInt()
}

@JvmName("dpOf")
fun dp(value: Int): Int = value.dp()
