package com.ixrenex.labible.quiz

import com.ixrenex.labible.util.alive
import kotlinx.coroutines.delay

/**
 * Resumes countdown and clears the current dialog, then applies hint when coins allow.
 */
internal suspend fun hintPurchase(activity: QuizGameActivity) {
    if (!alive(activity)) return
    activity.countDownAni?.resume()
    activity.dialog = null
    delay(100L)
    if (alive(activity)) {
        // Coins are checked after the delay. The hint is applied before its cost is deducted, and
        // only when affordable.
        if (QuizFactory.coinCnt >= QuizFactory.hintCostCoinCnt) {
            activity.doHint()
            QuizFactory.useCoins(QuizFactory.hintCostCoinCnt)
            activity.updateCoin()
        }
    }
}
