/*
 * Counts a recovery dialog down once a second, writing each value to its remaining time and
 * countdown text. When the ticks run out, it reports a timeout, runs noThanks and dismisses the
 * dialog.
 */
package com.ixrenex.labible.quiz.dialog

import com.ixrenex.labible.base.DataReporter
import com.ixrenex.labible.util.alive
import kotlinx.coroutines.delay

suspend fun AnswerRecoveryCountDown(
    dialog: AnswerRecoveryDialog,
    startTime: Int,
) {
    val endTime = dialog.remainingTime
    // The tick count is read once from remainingTime, so changes made during the loop do not
    // lengthen it.
    repeat(endTime) {
        // Returning here also skips the timeout report and the dismissal.
        if (!dialog.alive()) return
        delay(1000)
        dialog.remainingTime = startTime - it
        dialog.viewBinding?.tvCountDown?.text =
            (startTime - it).toString()
    }
    DataReporter.report("quiz_recovery_time_out")
    dialog.noThanks?.invoke()
    dialog.safeDismiss()
}
