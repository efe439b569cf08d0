/*
 * Reads the key that LastShowIndexSaver writes into NotificationFactory.lastShowIndex, or 0 if
 * unset.
 */
package com.ixrenex.labible.notifier

import com.ixrenex.labible.util.commonStore

class LastShowIndexLoader {
    suspend fun loadLastShowIndex(){
        NotificationFactory.lastShowIndex = commonStore.getInt("ds_notifi_priority_last_index", 0)

    }
}
