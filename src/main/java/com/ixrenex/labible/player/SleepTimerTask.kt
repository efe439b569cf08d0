/*
 * Waits the given minutes, then pauses the player and sets timerSetting to 0. Cancelling the
 * coroutine during the wait skips both steps.
 */
package com.ixrenex.labible.player

import kotlinx.coroutines.delay

class SleepTimerTask(private val minutes: Int, private val readingUtil: BibleReadingUtil) {
    suspend fun execute() {
        val delayMs = minutes * 60 * 1000L
        delay(delayMs)
        readingUtil.player.pause()
        readingUtil.timerSetting = 0
    }
}
