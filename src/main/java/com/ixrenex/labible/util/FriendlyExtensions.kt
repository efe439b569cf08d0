/*
 * Shared View, Dialog and logging helpers. Two click debouncers enforce a 500 ms gap: singleClick
 * uses one timestamp for every view that calls it, while setSingleClickListener tracks each view
 * by its hash code. Dialog show and dismiss swallow exceptions, the unit converters round to the
 * nearest value, and the logging lambdas run only in debug builds.
 */
package com.ixrenex.labible.util

import android.app.Dialog
import android.content.res.Resources
import android.graphics.RenderEffect
import android.graphics.Shader
import android.os.Build
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.ixrenex.labible.BuildConfig

private var singleTime = 0L

fun View.singleClick(onClick: (View) -> Unit) {
    setOnClickListener {
        // Because singleTime is shared across the file, a tap on one view is dropped if it comes
        // within 500 ms of an accepted tap on any other singleClick view.
        if ((SystemClock.elapsedRealtime() - singleTime) > 500L) {
            singleTime = SystemClock.elapsedRealtime()
            onClick.invoke(it)
        }
    }
}

@JvmName("singleClickView")
fun singleClick(view: View, onClick: (View) -> Unit) = view.singleClick(onClick)

fun Dialog.safeCatchShow() {
    runCatching {
        show()
    }
}

@JvmName("safeCatchShowDialog")
fun safeCatchShow(dialog: Dialog) = dialog.safeCatchShow()

fun Dialog.safeDismiss() {
    runCatching {
        dismiss()
    }
}

fun View.setSingleClickListener(onClick: (View) -> Unit) {
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        val lastClickTime = viewLastClickTimeMap[view.hashCode()] ?: 0L
        val timeInterval = now - lastClickTime
        if (timeInterval >= 500L) {
            viewLastClickTimeMap[view.hashCode()] = now
            onClick.invoke(view)
        }
    }
}

/**
 * Adding 0.5 before truncating rounds the result: at density 2.75, 10 dp is 27.5 + 0.5, which
 * gives 28 px.
 */
fun Int.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density + 0.5).toInt()

@JvmName("dpToPxOf")
fun dpToPx(dp: Int): Int = dp.dpToPx()

fun Int.pxToDp(): Int = (this / Resources.getSystem().displayMetrics.density + 0.5).toInt()

fun formatTimeString(time: Long): String {
    // Partial seconds round up, so 61,001 ms becomes 62 s and prints "01:02". Minutes are not
    // capped, so one hour prints "60:00".
    val seconds = time.let { if (it % 1000 > 0) it / 1000 + 1 else it / 1000 }
    val minute = seconds / 60
    val second = seconds % 60
    return String.format("%02d", minute) + ":" + String.format("%02d", second)
}

@JvmName("formatTimeStringOf")
fun Long.formatTimeString(): String = formatTimeString(this)

// Last click time per view, keyed by the view's hash code
private var viewLastClickTimeMap = mutableMapOf<Int, Long>()

fun ImageView.blur(res: Int){
    // From API 31 the view itself is blurred with RenderEffect at radius 25. Older versions load a
    // blurred bitmap through Glide instead.
    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        this.setImageResource(res)
        this.setRenderEffect(RenderEffect.createBlurEffect(25f, 25f, Shader.TileMode.MIRROR))
    }else{
        Glide.with(this)
            .asBitmap()
            .load(res)
            .transform(BlurTransform())
            .into(this)
    }
}

fun logError(msg: () -> String, tag: () -> String = { "errorLog" }, th: (() -> Throwable)? = null) {
    if (BuildConfig.DEBUG) {
        Log.e(tag(), msg(), th?.invoke())
    }
}

fun logDebug(msg: () -> Any?, tag: () -> String = { "debugLog" }){
    if (BuildConfig.DEBUG){
        Log.d(tag(), msg().toString())
    }
}

/** Trailing-lambda form, logDebug { "..." }: the lambda is the message. */
fun logDebug(msg: () -> String) = logDebug(msg, { "debugLog" })
