/*
 * Redraws the current quiz and ignores the reward flag.
 */
package com.ixrenex.labible.quiz

class OnBombUpdateCallback(
    private val activity: QuizGameActivity
) : (Boolean) -> Unit {

    override fun invoke(isReward: Boolean) {
        activity.updateQuizUi()
    }
}
