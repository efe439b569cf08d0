package com.ixrenex.labible.module.read.view

import android.content.Context
import com.ixrenex.labible.module.home.view.DispatchingFunction1
import com.ixrenex.labible.module.read.model.ReaderManager

suspend fun Context.readChapterCoroutine(fragment: ReadFragment) {
  // Suspends until currentReadChapter returns, passing this context and the fragment.
  ReaderManager.currentReadChapter { DispatchingFunction1(1, this, fragment)(it) }
}
