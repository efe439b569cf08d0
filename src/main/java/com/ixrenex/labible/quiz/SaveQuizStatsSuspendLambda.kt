/*
 * Persists the quiz answer count and last correctly answered level from QuizFactory into
 * commonStore.
 */
package com.ixrenex.labible.quiz

import com.ixrenex.labible.util.commonStore

class SaveQuizStatsSuspendLambda {
    suspend operator fun invoke() {
        commonStore.put("sp_quiz_answer_count", QuizFactory.answerQuizCnt)
        commonStore.put("sp_quiz_last_right_quiz_lvl", QuizFactory.lastRightQuizLevel)
    }
}
