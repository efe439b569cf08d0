/*
 * Copies the saved play style into the reading util, using 0 when none is stored.
 */
package com.ixrenex.labible.player

import com.ixrenex.labible.util.commonStore

class LoadPlayStyleTask(private val readingUtil: BibleReadingUtil) {
    suspend fun execute() {
        val style = commonStore.getInt("d_s_play_style", 0)
        readingUtil.currentSoundStyle = style.toInt()
    }
}
