/*
 * Gets the current chapter from ReaderManager and launches BibleReadingActivity with it through
 * the fragment's result launcher.
 */
package com.ixrenex.labible.module.read.view

import android.content.Context
import com.ixrenex.labible.module.read.model.ReaderManager
import com.ixrenex.labible.player.BibleReadingActivity

suspend fun Context.readChapterCoroutine(fragment: ReadFragment) {
  ReaderManager.currentReadChapter { BibleReadingActivity.launch(this, fragment.resultLaunch, it) }
}
