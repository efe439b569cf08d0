/*
 * Stores the home screen's last click times for prayer, reading and quiz in commonStore under
 * fixed keys, each read back as 0 when unset, and decides whether home data is stale by checking a
 * refresh time against the current prayer hint interval from PrayHelper.
 */
package com.ixrenex.labible.module.home.repository

import com.ixrenex.labible.module.pray.repository.PrayHelper
import com.ixrenex.labible.util.commonStore

object HomeDataHelper {

    // Data needs a refresh unless the last refresh falls inside the current prayer hint interval.
    fun needRefreshData(lastRefreshTime: Long): Boolean {
        // A zero or negative time, such as the 0 default from the getters, counts as never
        // refreshed.
        if (lastRefreshTime <= 0) {
            return true
        }
        val timeInterval = PrayHelper.getCurrentPrayHintTimeInterval()
        val leftTime = timeInterval.first
        val rightTime = timeInterval.second
        // Both bounds are inclusive: with an interval of (100, 200), a time of 200 is still fresh
        // and 201 needs a refresh.
        return !(leftTime <= lastRefreshTime && lastRefreshTime <= rightTime)
    }

    suspend fun getLastPrayClickTime(): Long {
        return commonStore.getLong("lastPrayClickTime", 0L)
    }

    suspend fun updateLastPrayClickTime(timeStamp: Long) {
        commonStore.put("lastPrayClickTime", timeStamp)
    }

    suspend fun getLastReadClickTime(): Long {
        return commonStore.getLong("lastReadClickTime", 0L)
    }

    suspend fun getLastQuizClickTime(): Long {
        return commonStore.getLong("lastQuizClickTime", 0L)
    }

    suspend fun updateLastReadClickTime(timeStamp: Long) {
        commonStore.put("lastReadClickTime", timeStamp)
    }


    suspend fun updateLastQuizClickTime(timeStamp: Long) {
        commonStore.put("lastQuizClickTime", timeStamp)
    }
}
