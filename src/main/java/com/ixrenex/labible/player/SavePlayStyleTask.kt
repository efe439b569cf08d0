/*
 * Stores the chosen play style, sets it on the view model's reading util, and only then calls
 * preparePlay(true).
 */
package com.ixrenex.labible.player

import com.ixrenex.labible.util.commonStore

class SavePlayStyleTask(
    private val style: Int,
    private val viewModel: BibleReadingViewModel
) {
    suspend fun execute() {
        commonStore.put("d_s_play_style", style)
        viewModel.bibleReadingUtil.currentSoundStyle = style.toInt()
        viewModel.preparePlay(true)
    }
}
