/*
 * Calls ReadFragment.refreshProgress on the main thread when a message with what 111 arrives. The
 * weak reference lets the fragment be collected, and later messages then do nothing.
 */
package com.ixrenex.labible.module.read.view

import android.os.Handler
import android.os.Looper
import android.os.Message
import java.lang.ref.WeakReference

/**
 * 刷新保持 Handler
 */
class RefreshHandler(
    readFragment: ReadFragment
): Handler(Looper.getMainLooper()) {
    private val fragmentRef: WeakReference<ReadFragment> = WeakReference(readFragment)

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        if (msg.what == 111) {
            fragmentRef.get()?.refreshProgress()
        }
    }
}
