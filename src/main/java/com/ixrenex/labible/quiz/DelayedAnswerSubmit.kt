package com.ixrenex.labible.quiz

import com.ixrenex.labible.util.alive

/** Submits the answer after a short delay if the activity is still alive. */
internal suspend fun delayedAnswerSubmit(activity: QuizGameActivity, answerIndex: Int) {
    kotlinx.coroutines.delay(500L)
    // The activity may be gone after the delay, so the answer is skipped then.
    if (alive(activity)) activity.onAnswer(answerIndex)
}
