/*
 * Decides whether to offer the overlay permission guide and shows it as a full-width dialog
 * anchored to the bottom of the screen. showGuide checks the permission and a stored last-shown
 * time. showDialog builds the dialog and then records the current time. The confirm button hands
 * off to OverlayPermInvisibleMan, whose callback reports a grant and dismisses the dialog. The
 * dismiss callback passed to showDialog is cleared after it runs, so a later dismissal of the same
 * dialog does not call it again.
 */
package com.ixrenex.labible.notifier.floatwindow

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.provider.Settings
import android.text.format.DateUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import com.ixrenex.labible.BibleApplication
import com.ixrenex.labible.R
import com.ixrenex.labible.base.DataReporter
import com.ixrenex.labible.util.alive
import com.ixrenex.labible.util.commonStore
import com.ixrenex.labible.util.logDebug
import com.ixrenex.labible.util.safeCatchShow
import com.ixrenex.labible.util.safeDismiss
import com.ixrenex.labible.util.singleClick
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FloatWindowGuideDialog(val activity: Activity, val from: String) :
    Dialog(activity, R.style.DialogFragment) {

    companion object {
        /**
         * Key in commonStore for the epoch millis of the last showDialog call; the default of 0 is
         * treated as never shown.
         */
        private const val LAST_SHOW_TIME = "float_widow_guide_last_show_time"
        fun canShowFloat(): Boolean {
            return Settings.canDrawOverlays(BibleApplication.app.applicationContext)
        }

        // The guide is shown only without the permission and at most once a day
        suspend fun showGuide(): Boolean {
            if (canShowFloat()) {
                return false
            }
            val lastTime = commonStore.getLong(LAST_SHOW_TIME, 0L)
            // isToday compares local calendar days, not a 24-hour span, so a show stored at 23:59
            // allows another one a minute later.
            if (lastTime != 0L && DateUtils.isToday(lastTime)) {
                return false
            }
            return true
        }

        /**
         * The dialog is shown first, and the time is then written from a new Main-dispatcher
         * coroutine, so the stored value is updated after this method returns.
         */
        fun showDialog(activity: Activity, from: String, onDismiss: (() -> Any?)? = null) {
            FloatWindowGuideDialog(activity, from)
                .setDismissCallback(onDismiss)
                .safeCatchShow()
            CoroutineScope(Dispatchers.Main).launch {
                commonStore.put(LAST_SHOW_TIME, System.currentTimeMillis())
            }
        }
    }

    /**
     * Set only through setDismissCallback before showing; whatever it returns is ignored.
     */
    private var onDismiss: (() -> Any?)? = null

    private fun setDismissCallback(onDismiss: (() -> Any?)?): FloatWindowGuideDialog {
        this.onDismiss = onDismiss
        return this
    }

    private fun onDialogDismissed(di: DialogInterface) {
        onDismiss?.invoke()
        onDismiss = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_floatwindow_guide)
        // Full width with content height, at the bottom of the screen; the window is null-checked,
        // so nothing is applied if there is none.
        window?.attributes?.also {
            it.width = MATCH_PARENT
            it.height = WRAP_CONTENT
            it.gravity = Gravity.BOTTOM
        }

        setCancelable(true)
        setCanceledOnTouchOutside(true)

        findViewById<View>(R.id.iv_close).singleClick {
            safeDismiss()
        }

        // The close button, back and an outside touch all dismiss the dialog, and every one of
        // these ends in onDialogDismissed.
        setOnDismissListener(::onDialogDismissed)

        findViewById<View>(R.id.tv_ensure_turn_on).singleClick {
            logDebug(
                { "onClick, turn on clicked, activity.alive is ${activity.alive()}" },
                { "OverlayPermTag" }
            )
            DataReporter.report("overlay_perm_guide_dialog_click")
            // If the activity is no longer alive, the click is still reported but the dialog stays
            // open.
            if (activity.alive()) {
                logDebug(
                    { "onClick, show OverlayPermInvisibleMan" },
                    { "OverlayPermTag" }
                )
                OverlayPermInvisibleMan.launch(activity) {
                    logDebug(
                        { "onClick.OverlayPermInvisibleMan.callback, has overlay permission ${canShowFloat()}" },
                        { "OverlayPermTag" }
                    )
                    // The callback also runs when the user comes back without granting, or when
                    // settings could not be opened, so the grant is re-checked here before it is
                    // reported; the dialog is dismissed either way.
                    if (canShowFloat()) {
                        DataReporter.report(
                            "overlay_perm_got",
                            Bundle().also {
                                it.putString("from", from)
                            }
                        )
                    }
                    safeDismiss()
                }
            }
        }

        // Reported on every onCreate, that is, each time the dialog's content is built.
        DataReporter.report("overlay_perm_guide_dialog_show")
    }
}
