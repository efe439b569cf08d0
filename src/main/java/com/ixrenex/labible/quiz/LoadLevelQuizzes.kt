package com.ixrenex.labible.quiz

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Loads the quizzes for the current level and sets them up on a MainScope.
 *
 * @param checkInAllowed When true, may check the intent for a scheduled quiz or show check-in after setup.
 */
internal suspend fun loadLevelQuizzes(
    activity: QuizGameActivity,
    checkInAllowed: Boolean,
) {
    // A null result returns here without touching the UI.
    val levelQuizzes = QuizFactory.levelQuiz() ?: return
    // MainScope runs setup on the main dispatcher, where the views are updated.
    MainScope().launch {
        levelQuizzesSetup(activity, levelQuizzes, checkInAllowed)
    }
}
