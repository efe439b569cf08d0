/*
 * Shows the check-in dialog with a callback bound to the quiz activity.
 */
package com.ixrenex.labible.quiz

import com.ixrenex.labible.quiz.dialog.QuizCheckInDialog

internal suspend fun checkInDialogShow(activity: QuizGameActivity) {
    QuizCheckInDialog.getInstance(
        QuizGameActivityCallback(activity, 2),
    ).safeShowDialog(activity)
}
