/*
 * Restores the shared count of notifications shown today, keeping the stored count only if the
 * last show was today.
 */
package com.ixrenex.labible.notifier

import android.text.format.DateUtils
import com.ixrenex.labible.util.commonStore

class LoadShowStatsLambda {

    suspend operator fun invoke() {
        BaseNotification.totalLastShowTime = commonStore.getLong(
            "n_f_c_base_show_last_time", 0L)
        // A zero time means nothing was shown yet; a show yesterday fails isToday, so the count
        // resets to 0 and is saved back.
        if (BaseNotification.totalLastShowTime > 0
            && DateUtils.isToday(BaseNotification.totalLastShowTime)) {
            BaseNotification.totalTodayShowCount = commonStore.getInt(
                "n_f_c_total_show_count", 0)
        } else {
            BaseNotification.totalTodayShowCount = 0
            commonStore.put("n_f_c_total_show_count",
                BaseNotification.totalTodayShowCount)
        }
    }

}
