/*
 * Persists QuizFactory.coinCount under the quiz coin-count key in commonStore.
 */
package com.ixrenex.labible.quiz

import com.ixrenex.labible.util.commonStore

class SaveCoinCountSuspendLambda {
    suspend operator fun invoke() {
        commonStore.put("sp_quiz_coin_count", QuizFactory.coinCount)
    }
}
