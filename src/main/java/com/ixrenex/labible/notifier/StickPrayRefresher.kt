/*
 * Rebuilds the sticky general notification from reading minutes, pray count and pray-now state,
 * and pushes it only when it differs from the last one pushed.
 */
package com.ixrenex.labible.notifier

import com.ixrenex.labible.module.pray.repository.PrayHelper
import com.ixrenex.labible.module.read.model.ReaderManager
import com.ixrenex.labible.util.logDebug

class StickPrayRefresher(private val service: StickNotificationService) {

    suspend fun refresh() {
        // Integer division turns milliseconds into whole minutes, for example 150000 becomes 2,
        // even though the variable is named ms.
        val ms = ReaderManager.getReadTime() / 1000 / 60
        val prayNum = PrayHelper.getPrayCount().toLong()
        val buttonStatus = PrayHelper.isPrayNow().not()
        val bean =
            BibleNotificationBean(
                NotificationType.GENERAL,
                StickPrayData(ms, prayNum, buttonStatus)
            )
        // If the new data matches the last pushed data under isSame, the update is skipped; the
        // first call always proceeds.
        if (service.lastRefreshBean?.data != null && service.lastRefreshBean!!.data.isSame(bean.data)
        ) {
            return
        }
        service.lastRefreshBean = bean
        logDebug({ "${NotificationLogTagSupplier.TIMER_UPDATE()}" }, { "${NotificationLogTagSupplier.TIMER_UPDATE_TAG()}" })
        service.updateNotification(bean)
    }

}
