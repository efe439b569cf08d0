package com.ixrenex.labible.quiz

import com.ixrenex.labible.util.alive
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** When check-in can be shown, pauses the countdown and shows the check-in dialog on Main. */
internal suspend fun checkInFlow(activity: QuizGameActivity) {
    if (!alive(activity)) return
    if (!QuizFactory.canShowCheckIn()) return
    // The countdown pauses first (animators only on the main thread). The dialog is then shown on Main.
    withContext(Dispatchers.Main) {
        activity.countDownAni?.pause()
        checkInDialogShow(activity)
    }
}
