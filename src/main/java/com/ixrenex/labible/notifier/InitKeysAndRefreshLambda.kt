/*
 * Initializes the notification's keys first, then refreshes its data store.
 */
package com.ixrenex.labible.notifier

data class InitKeysAndRefreshLambda(
    private val notification: BaseNotification
) {

    suspend operator fun invoke() {
        notification.initKey()
        notification.refreshDS()
    }
}
