package com.ixrenex.labible.quiz

import com.ixrenex.labible.quiz.dialog.AnswerRecoveryDialog
import com.ixrenex.labible.util.alive
import kotlinx.coroutines.delay

/** After a short delay, resets the quiz UI and shows the answer recovery dialog. */
internal suspend fun bombRecovery(activity: QuizGameActivity) {
    delay(300L)
    // The activity may be finished after the delay, so no dialog is shown then.
    if (!alive(activity)) return
    activity.resetQuizUi()
    AnswerRecoveryDialog.getInstance(
        activity.answerRightTimes,
        OnBombUpdateCallback(activity),
        OnBombLevelChoiceCallback(activity),
    ).safeShowDialog(activity)
}
