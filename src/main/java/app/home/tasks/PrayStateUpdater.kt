/*
 * Posts a pray state built from the morning flag, availability and whether it is pray time now.
 */
package app.home.tasks

import com.ixrenex.labible.module.home.data.PrayState
import com.ixrenex.labible.module.home.repository.HomeDataHelper
import com.ixrenex.labible.module.home.viewmodel.HomeViewModel
import com.ixrenex.labible.module.pray.repository.PrayHelper

class PrayStateUpdater(private val viewModel: HomeViewModel) {
    suspend operator fun invoke() {
        val lastClickTime = HomeDataHelper.getLastPrayClickTime()
        // Both bounds are inclusive, so with an interval from 6:00 to 9:00, a click at exactly
        // 9:00 still counts as inside and praying shows unavailable.
        val (start, end) = PrayHelper.getCurrentPrayHintTimeInterval()
        val prayNow = PrayHelper.isPrayNow()
        // Available unless the last click falls inside the current hint interval
        viewModel._prayState.postValue(
            PrayState(
                PrayHelper.isMorning(),
                !(start <= lastClickTime && lastClickTime <= end),
                prayNow
            )
        )
    }
}
