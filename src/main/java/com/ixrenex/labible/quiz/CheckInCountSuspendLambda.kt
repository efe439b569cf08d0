/*
 * Raises the persisted quiz check-in count by one and then runs the callback on the main thread.
 */
package com.ixrenex.labible.quiz

import com.ixrenex.labible.util.commonStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CheckInCountSuspendLambda(private val block: () -> Unit) {
    suspend operator fun invoke() {
        // A missing key reads as 0, so the first call stores 1.
        QuizFactory.checkInCnt = commonStore.getInt("sp_quiz_checkin_count", 0)
        ++QuizFactory.checkInCnt
        commonStore.put("sp_quiz_checkin_count", QuizFactory.checkInCnt)

        withContext(Dispatchers.Main) {block()}
    }
}
