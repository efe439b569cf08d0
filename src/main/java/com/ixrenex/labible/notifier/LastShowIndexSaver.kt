/*
 * Persists NotificationFactory.lastShowIndex under the same key that LastShowIndexLoader reads
 * back.
 */
package com.ixrenex.labible.notifier

import com.ixrenex.labible.util.commonStore

class LastShowIndexSaver {
    suspend fun saveLastShowIndex(){
        commonStore.put("ds_notifi_priority_last_index", NotificationFactory.lastShowIndex)
    }
}
