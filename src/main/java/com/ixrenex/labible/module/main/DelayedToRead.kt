/*
 * Waits one second, then either clears activity.retry or sets it and calls toRead with
 * readTestament.
 */
package com.ixrenex.labible.module.main

import kotlinx.coroutines.delay

// 延迟方法-跳转至阅读
 suspend fun delayedToRead(activity: MainActivity, readTestament: Boolean) {
    delay(1000)
    if (activity.retry) {
        activity.retry = false
    } else {
        activity.retry = true
        activity.toRead(readTestament)
    }
}
