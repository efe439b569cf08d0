/*
 * Posts a quiz state built from the morning flag and whether the last quiz click lies outside the
 * current hint interval.
 */
package app.home.tasks

import com.ixrenex.labible.module.home.data.ReadState
import com.ixrenex.labible.module.home.repository.HomeDataHelper
import com.ixrenex.labible.module.home.viewmodel.HomeViewModel
import com.ixrenex.labible.module.pray.repository.PrayHelper

class QuizStateUpdater(private val viewModel: HomeViewModel) {
    suspend operator fun invoke() {
        val lastClickTime = HomeDataHelper.getLastQuizClickTime()
        // The quiz reuses the pray hint interval, so one click inside it keeps the quiz
        // unavailable for the rest of that interval.
        val (start, end) = PrayHelper.getCurrentPrayHintTimeInterval()
        // Available unless the last click falls inside the current hint interval
        viewModel.quizState.postValue(
            ReadState(
                PrayHelper.isMorning(),
                !(start <= lastClickTime && lastClickTime <= end)
            )
        )
    }
}
