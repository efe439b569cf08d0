/*
 * Loads a level's quiz list into the activity's three question slots, resets progress, refreshes
 * the level, coin and quiz views, then may show check-in.
 */
package com.ixrenex.labible.quiz

import android.content.Intent
import com.ixrenex.labible.AppResources
import com.ixrenex.labible.util.alive

/** Fills the current level's quizzes, then refreshes the quiz UI. */
internal suspend fun levelQuizzesSetup(
    activity: QuizGameActivity,
    levelQuizzes: List<QuizItem>,
    checkInAllowed: Boolean,
) {
    if (!alive(activity)) return
    // Lists shorter than three leave the trailing slots null instead of throwing.
    activity.currLevelQuizzes[0] = levelQuizzes.getOrNull(0)
    activity.currLevelQuizzes[1] = levelQuizzes.getOrNull(1)
    activity.currLevelQuizzes[2] = levelQuizzes.getOrNull(2)
    activity.currLevelQuizNO = 0
    activity.viewBinding.tvLevel.text =
        activity.getString(AppResources.string.level_no, QuizFactory.level)
    activity.updateCoin()
    activity.updateQuizUi()

    val intent: Intent? = activity.intent
    // When checkOutSceQuiz returns true, the check-in dialog is skipped.
    val fromSce = (intent != null && checkInAllowed) &&
        activity.checkOutSceQuiz(intent)
    if (checkInAllowed && !fromSce) activity.tryShowCheckIn()
}
