/*
 * Saves the given notification's state through its save2DataStore call.
 */
package com.ixrenex.labible.notifier

data class SaveDataStoreLambda(
    private val notification: BaseNotification
) {

    suspend operator fun invoke() {
        notification.save2DataStore()
    }

}
