/*
 * Drives the reading screen. It exposes the chapter list and the page and line positions as
 * LiveData, counts reading time, and mirrors playback state from the shared BibleReadingUtil.
 * startCount and stopCount work as a pair, and a stop without a start does nothing. listenPlayer
 * registers a callback that copies each player state into playState, and removeListenPlayer
 * unregisters that same callback.
 */
package com.ixrenex.labible.module.read.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.read.bridge.loadAllChapters
import com.ixrenex.labible.eventbus.LiveEventBus
import com.ixrenex.labible.module.read.bean.Chapter
import com.ixrenex.labible.module.read.model.ReaderManager
import com.ixrenex.labible.player.BibleReadingUtil
import com.ixrenex.labible.player.BibleReadingUtil.STATE
import kotlinx.coroutines.launch

class ReadViewModel(application: Application) : AndroidViewModel(application) {
  private var counting = false
  private var startTime = 0L
  @JvmField val data = MutableLiveData<List<Chapter>>()
  val readData: LiveData<List<Chapter>>
    get() = data
  @JvmField val page = MutableLiveData<Int>()
  @JvmField val line = MutableLiveData<Int>()
  val readPage: LiveData<Int>
    get() = page
  val readLine: LiveData<Int>
    get() = line

  /**
   * 加载朗读器
   */
  val bibleReadingUtil: BibleReadingUtil by lazy { BibleReadingUtil.instance }

  /**
   * 监听播放状态
   */
  val playState = MutableLiveData<STATE>(STATE.PAUSE)
  /**
   * Kept in a field so the same lambda instance reaches both addListener and removeListener. A
   * fresh lambda would not match on removal.
   */
  private val playerListener: (STATE) -> Unit = {
    playState.value = it
  }

  /**
   * 播放进度
   */
  val playProgress = MutableLiveData(0F)

  fun startCount() {
    // Repeated calls while counting keep the first start time.
    if (counting) return
    counting = true
    startTime = System.currentTimeMillis()
  }

  fun stopCount() {
    if (!counting) return
    counting = false
    val delTime = System.currentTimeMillis() - startTime
    // Sessions longer than 24 hours (86,400,000 ms) are dropped without saving. A 30-minute
    // session passes and saves 1,800,000 ms.
    if (delTime > 24 * 60 * 60 * 1000L) return
    // Time is stored synchronously before the record update is launched. The readDurationChange
    // event is posted right after, without waiting for that update.
    ReaderManager.saveReadTime(delTime)
    viewModelScope.launch {
      ReaderManager.updateReadRecord()
    }
    LiveEventBus.post("readDurationChange", 1)
  }

  fun loadData(bookId: String = "", chapter: Int = 1, row: Int = 1) {
    viewModelScope.launch {
      loadAllChapters(bookId, chapter, row, this@ReadViewModel)
    }
  }

  /**
   * 保存阅读进度
   */
  fun saveReadStatus(bookId: String, chapter: Int) {
    viewModelScope.launch {
      ReaderManager.saveReadStatus(bookId, chapter)
    }
  }

  fun pageChange(chapter: Chapter) {
    // Prepares the new chapter's audio only when userPlay returns true.
    if (bibleReadingUtil.userPlay()) {
      bibleReadingUtil.prepareMedia(chapter)
    }
  }

  fun refreshProgress() {
    playProgress.value = bibleReadingUtil.progress()
  }

  /**
   * 监听音频播放状态
   */
  fun listenPlayer() {
    bibleReadingUtil.addListener(playerListener)
  }

  fun removeListenPlayer() {
    bibleReadingUtil.removeListener(playerListener)
  }
}
