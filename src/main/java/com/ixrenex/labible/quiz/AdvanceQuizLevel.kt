/*
 * After a pause, shows the level's next question, or levels up once its third question is done.
 */
package com.ixrenex.labible.quiz

import com.ixrenex.labible.util.alive
import kotlinx.coroutines.delay

/**
 * Short delay, then next question in the level or level-up.
 */
internal suspend fun advanceQuizLevel(activity: QuizGameActivity) {
    delay(800L)
    if (alive(activity)) {
        activity.resetQuizUi()
        // Question indices run 0 to 2, so reaching 2 ends the level.
        if (activity.currLevelQuizNO >= 2) {
            QuizFactory.levelUp()
            activity.currLevelQuizNO = 0
            activity.levelUpTimes++
            activity.levelUpDialog()
        } else {
            activity.currLevelQuizNO++
            activity.updateQuizUi()
        }
    }
}
