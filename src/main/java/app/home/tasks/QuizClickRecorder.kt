/*
 * Stores the current time as the last quiz click, then asks the view model to refresh quiz state.
 */
package app.home.tasks

import com.ixrenex.labible.module.home.repository.HomeDataHelper
import com.ixrenex.labible.module.home.viewmodel.HomeViewModel

class QuizClickRecorder(private val viewModel: HomeViewModel) {
    suspend operator fun invoke() {
        HomeDataHelper.updateLastQuizClickTime(System.currentTimeMillis())
        viewModel.refreshQuizState()
    }
}
