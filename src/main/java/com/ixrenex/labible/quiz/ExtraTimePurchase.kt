package com.ixrenex.labible.quiz

import com.ixrenex.labible.util.alive
import kotlinx.coroutines.delay

/**
 * Resumes countdown and clears the current dialog, then grants extra time and spends coins when coins allow.
 */
internal suspend fun extraTimePurchase(activity: QuizGameActivity) {
    if (!alive(activity)) return
    activity.countDownAni?.resume()
    activity.dialog = null
    delay(100L)
    if (alive(activity)) {
        // Coins are checked again after the delay. When they fall short, no time is granted and no
        // coins are spent.
        if (QuizFactory.coinCnt >= QuizFactory.extraTimeCostCoinCnt) {
            activity.doExtraTime()
            QuizFactory.useCoins(QuizFactory.extraTimeCostCoinCnt)
            activity.updateCoin()
        }
    }
}
