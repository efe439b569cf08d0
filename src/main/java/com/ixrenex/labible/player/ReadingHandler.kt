/*
 * Main-thread handler that turns codes 123, 124 and 125 into findTime, refreshSeekBar and
 * refreshTimer on the reading activity, and ignores other codes. It holds the activity weakly, so
 * messages that arrive after the activity is collected do nothing.
 */
package com.ixrenex.labible.player

import android.os.Handler
import android.os.Looper
import android.os.Message
import java.lang.ref.WeakReference

class ReadingHandler(activity: BibleReadingActivity) : Handler(Looper.getMainLooper()) {
    private val activityRef = WeakReference(activity)

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        when (msg.what) {
            123 -> activityRef.get()?.let {
                it.findTime()
            }

            124 -> activityRef.get()?.let {
                it.refreshSeekBar()
            }

            125 -> activityRef.get()?.let {
                it.refreshTimer()
            }
        }
    }
}
