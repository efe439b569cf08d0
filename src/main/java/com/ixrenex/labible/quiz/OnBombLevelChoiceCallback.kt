/*
 * Shows the level-change dialog for QuizGameActivity and applies the chosen button. Button 1 with
 * a reward scores the right answer, button 2 zeroes the counters and redraws from quiz 0, and any
 * other button closes the activity.
 */
package com.ixrenex.labible.quiz

class OnBombLevelChoiceCallback(
    private val activity: QuizGameActivity
) : () -> Unit {

    override fun invoke() {
        LevelChangeDialogFragment.show(
            activity.supportFragmentManager,
            false,
            if (activity.currLevelQuizNO == 2)
                -1 else activity.answerRightTimes,
            activity.levelUpTimes,
            ::onLevelChoiceResult
        )
    }

    private fun onLevelChoiceResult(btnIndex: Int, reward: Boolean) {
        if (1 == btnIndex) {
            if (reward) {
                activity.onBingo(activity.findRightAnswerIndex())
            }
        } else if (2 == btnIndex) {
            activity.answerRightTimes = 0
            activity.levelUpTimes = 0
            activity.currLevelQuizNO = 0
            activity.updateQuizUi()
        } else activity.finish()
    }
}
