/*
 * Hands out increasing notification ids.
 */
package com.ixrenex.labible.notifier

object NotificationIdHelper {
    @Volatile
    private var autoId = 101
    @Synchronized
    fun getAutoId(): Int {
        autoId++
        return autoId
    }
}
