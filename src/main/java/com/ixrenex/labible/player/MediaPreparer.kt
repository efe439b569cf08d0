/*
 * Prepares media for the view model's current chapter, optionally auto-playing, then posts reading
 * index zero and refreshes the timeline.
 */
package com.ixrenex.labible.player

class MediaPreparer(private val viewModel: BibleReadingViewModel, private val autoPlay: Boolean) {

    fun prepare() {
        viewModel.bibleReadingUtil.prepareMedia(viewModel.currentChapter, autoPlay)
        viewModel.currentReadingIndex.postValue(0)
        viewModel.refreshTimeLine()
    }
}
