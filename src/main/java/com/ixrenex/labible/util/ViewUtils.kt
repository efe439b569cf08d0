/*
 * Holds view helpers. aniTextNum keeps its ValueAnimator in the TextView's tag so the next call on
 * that view can pass the running animator to clearCancel, and the end listener nulls the tag.
 */
package com.ixrenex.labible.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.view.animation.LinearInterpolator
import android.widget.TextView
import com.bumptech.glide.Glide
import com.ixrenex.labible.BibleApplication

fun aniTextNum(textView: TextView,to:Int) {
    // Text that is not a String, or that cannot be parsed, makes the animation start from 0.
    var startInt = try {
        (textView.text as? String?:"0").toInt()
    } catch (e: java.lang.Exception) {
        0
    }
    (textView.tag as? ValueAnimator?)?.let {
       it.clearCancel()
    }
    val animator = ValueAnimator.ofInt(startInt, to)
    val delta = Math.abs(to - startInt)
    // The first match wins on shared bounds: a delta of 10 gets 300 ms, 100 gets 500, 1000 gets
    // 800, and 1001 or more gets 1000.
    animator.duration = when {
        (delta in 0..10) -> 300
        (delta in 10..100) -> 500
        (delta in 100..1000) -> 800
        else -> 1000
    }

    animator.interpolator = LinearInterpolator()
    animator.addUpdateListener {
        try {
            val curValue = it.animatedValue as Int
            textView.text = "${curValue}"
        } catch (e: Throwable) {
        }
    }
    animator.addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            try {
                textView.tag = null
            } catch (e: Throwable) {
            }
        }
    })
    animator.start()
    textView.tag = animator
}

@JvmName("aniTextNumOf")
fun TextView.aniTextNum(to: Int) = aniTextNum(this, to)

@JvmName("dp2pxOf")
fun Context.dp2px(dipValue: Float): Int = dp2px(this, dipValue)

fun dp2px(context: Context,dipValue:Float):Int {
    val scale: Float = context.resources.displayMetrics.density
    // Adding 0.5 rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5, which
    // truncates to 28 px.
    return (dipValue * scale + 0.5f).toInt()
}

fun getBitmapFromUrl(url: String): Bitmap? {
    try {
        // This blocks until Glide finishes. Glide rejects this call on the main thread, and that
        // case or any other failure returns null.
        return Glide.with(BibleApplication.app)
            .asBitmap()
            .load(url)
            .submit()
            .get()
    } catch (e: Throwable) {
    }
    return null
}

@Suppress("UNCHECKED_CAST")
inline fun <T> Any?.safeCast():T? {
   // T is erased, so a wrong type is not caught here.
   return if (this == null) null else this as T
}
