/*
 * Adds overlay views to the application's WindowManager and tracks the last one it added, so that
 * show can replace it and clear can remove it. Only a weak reference to that view is kept.
 */
package com.ixrenex.labible.notifier.floatwindow

import android.content.Context
import android.graphics.PixelFormat
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.WindowManager
import com.ixrenex.labible.BibleApplication
import com.ixrenex.labible.util.dp2px
import java.lang.ref.WeakReference

object FloatWindowManager {

    private var oldView: WeakReference<View?> = WeakReference(null)

    fun clear() {
        val wm = BibleApplication.app.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        oldView.get()?.also {
            wm.removeView(it)
        }
        oldView = WeakReference(null)
    }

    fun show(view: View?) {
        view ?: return
        val app = BibleApplication.app
        val wm = app.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // TYPE_APPLICATION_OVERLAY windows need the draw-over-other-apps permission that
        // FloatWindowGuideDialog.canShowFloat checks, and addView fails without it.
        val layoutParams = WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY)
        layoutParams.width = MATCH_PARENT
        // Full width, 256dp tall, placed 10dp below the top edge.
        layoutParams.height = app.dp2px(256f)
        layoutParams.gravity = Gravity.TOP
        layoutParams.y = app.dp2px(10f)
        layoutParams.format = PixelFormat.TRANSPARENT
        // Touches outside the 256dp area pass through to the apps underneath and reach the view as
        // ACTION_OUTSIDE. The window never takes key focus, so the keyboard and back key stay with
        // the app below.
        layoutParams.flags =
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
                    WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH or
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE

        // Replace the previously shown view, ignoring failures if it is already gone
        oldView.get()?.also {
            runCatching { wm.removeView(it) }
        }
        wm.addView(view, layoutParams)
        this.oldView = WeakReference(view)
    }
}
