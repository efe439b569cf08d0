package com.ixrenex.labible.util

import android.annotation.SuppressLint
import android.content.Context

object StatusBarUtils {

    /**
     * The system's status_bar_height dimension in pixels, or 0 where the platform has none.
     */
    @SuppressLint("DiscouragedApi", "InternalInsetResource")
    fun getStatusBarHeight(context: Context): Int {
        val resId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resId > 0) context.resources.getDimensionPixelSize(resId) else 0
    }
}
