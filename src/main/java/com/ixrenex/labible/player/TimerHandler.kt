/*
 * Main-thread handler for the settings dialog that turns message 1 into refreshTimer. The dialog
 * is held weakly, so a collected dialog is skipped.
 */
package com.ixrenex.labible.player

import android.os.Handler
import android.os.Looper
import android.os.Message
import java.lang.ref.WeakReference

class TimerHandler(dialog: BibleReadSettingDialog) : Handler(Looper.getMainLooper()) {
    private val dialogRef = WeakReference(dialog)

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        when {
            msg.what == 1 -> dialogRef.get()?.let {
                it.refreshTimer()
            }
        }
    }
}
