/*
 * Holds the audio-reading state for one Bible chapter at a time. A chapter is picked by index in
 * allChapter, and picking it loads its rows, prepares playback and refreshes its download status.
 * A listener on the shared BibleReadingUtil copies player state into LiveData, and on END it
 * either rewinds or calls next(). The timeline from searchTimeLine lets findCurrentTime report
 * which row is being read and how long until the next one starts. Download progress comes from a
 * DownloadManager listener that startDownload registers and stopDownload removes, and it is
 * published as a count and a STOP/DOWNLOADING/SUCCESS state.
 */
package com.ixrenex.labible.player

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import com.ixrenex.labible.module.read.bean.Chapter
import com.ixrenex.labible.module.read.bean.Row
import com.ixrenex.labible.player.BibleReadingUtil.STATE
import com.ixrenex.labible.player.BibleReadingViewModel.DownloadState.DOWNLOADING
import com.ixrenex.labible.player.BibleReadingViewModel.DownloadState.STOP
import com.ixrenex.labible.player.BibleReadingViewModel.DownloadState.SUCCESS
import com.ixrenex.labible.util.logDebug
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BibleReadingViewModel : ViewModel() {
    /**
     * currentBookId and currentChapterId are the pair that refreshIndex matches against allChapter
     * to recover currentIndex.
     */
    private var currentChapterId = 0
    var allChapter: MutableList<Chapter>? = null
    private var currentBookId = ""
    val rowData = MutableLiveData<List<Row>>()
    /**
     * END either restarts the same chapter or moves to the next one. playing mirrors the latest
     * state.
     */
    var playState = MutableLiveData(STATE.PAUSE)
    var oneLooper = MutableLiveData(false)
    var playing = false

    /**
     * playState is set with value, which LiveData allows only on the main thread, so this listener
     * has to be called there.
     */
    val bibleReadingUtil = BibleReadingUtil.getInstance().apply { addListener { state ->
        playing = state == STATE.PLAYING
        playState.value = state
        if (state == STATE.END) {
            // oneLooper and player belong to BibleReadingUtil here
            if (oneLooper) player.seekTo(0)
            else next()
        }
    } }

    /**
     * -1 means no chapter of allChapter is selected yet, so next() from here asks for index 0.
     */
    var currentIndex = -1
    var currentChapter: Chapter? = null

    private fun loadAllChapter(end: () -> Unit) {
        // The reader's chapter list (the Read tab's pages, in order) is stored, currentIndex is
        // re-derived from the stored ids, then end runs.
        viewModelScope.launch { LoadAllChaptersTask(this@BibleReadingViewModel, end).execute() }
    }

    private fun loadByChapter(index: Int) {
        val chapter = allChapter?.let {
            it.getOrNull(index)
        }

        // If the index is outside allChapter or there is no list, only a toast is shown and
        // currentIndex and currentChapter keep their values. For example, next() from index 2 of a
        // three-chapter list asks for 3, and prev() from 0 asks for -1.
        if(chapter==null) {
            CoroutineScope(Dispatchers.Main).launch { NoMoreChapterToast().show() }
            return
        }
        logDebug { "loadByChapter $index book ${chapter.bookName} id = ${chapter.id}" }
        currentIndex = index
        currentChapter = chapter
        loadRowData(chapter.bookId, chapter.id)
    }

    /**
     * Empty until refreshTimeLine runs; while it is empty, findCurrentTime returns -1.
     */
    private var timeLine = IntArray(0)
    val currentReadingIndex = MutableLiveData(0)

    /**
     * Prepares the current chapter's audio; prepareMedia keeps the running playback of the same chapter unless reload.
     */
    fun preparePlay(reload: Boolean = false) {
        viewModelScope.launch {
            // The looping flag is copied into the util before preparing, so the END handler reads
            // the same setting the UI shows.
            bibleReadingUtil.oneLooper = oneLooper.value ?: false
            val player = bibleReadingUtil.player
            // Stopping first makes MediaPreparer start over instead of keeping the running
            // playback.
            if (reload) player.stop()
            MediaPreparer(this@BibleReadingViewModel, reload).prepare()
            logDebug { "prepare ${currentChapter} current time =  ${bibleReadingUtil.current()}" }
        }

    }

    fun refreshTimeLine() {
        timeLine = bibleReadingUtil.searchTimeLine()
    }

    fun refreshIndex() {
        // Without the list the index is still -1, so the list is loaded (it calls back here).
        if (allChapter == null) return loadAllChapter {}
        // The first entry matching both book and chapter id wins; if nothing matches, currentIndex
        // keeps its old value.
        allChapter!!.forEachIndexed { index, chapter ->
            if (chapter.bookId == currentBookId && chapter.id == currentChapterId) {
                currentIndex = index
                currentChapter = chapter
                logDebug { "loadAllChapter currentIndex = $currentIndex" }
                return
            }
        }
    }

    fun soundStyleName(style: Int = bibleReadingUtil.currentSoundStyle) =
        BibleReadingUtil.soundStyle.getOrNull(style)?.second as? String ?: ""

    fun changeOneLooper() {
        // A null value counts as false, so the first toggle turns looping on; the LiveData and the
        // util always get the same value.
        val setOneLooper = !(oneLooper.value ?: false)
        oneLooper.value = setOneLooper
        bibleReadingUtil.oneLooper = setOneLooper
    }

    fun changePlayStyle(style: Int) {
        viewModelScope.launch {
            SavePlayStyleTask(style, this@BibleReadingViewModel).execute()
        }
    }

    fun findCurrentTime(): Long {
        val current = bibleReadingUtil.current()
         // Takes the first timeline entry at or after the current position. With timeLine [1000,
         // 3000, 5000] and current 2000, it posts index 1 and, while playing at speed 1, returns
         // 3000 - 2000 + 50 = 1050. At speed 1.5 it returns 700. When paused, the index is still
         // posted but the result is -1.
         timeLine.forEach {
             val start = current
             if (it >= start) {
                 currentReadingIndex.postValue(timeLine.indexOf(it))
                 return if (playing) {
                     if (bibleReadingUtil.speed == 1f) {
                         it - start + 50
                     } else {
                         ((it - start + 50) / bibleReadingUtil.speed).toLong()
                     }
                 } else -1
             }
         }
        // Reached when current is past the last entry or timeLine is empty; currentReadingIndex is
        // not updated then.
        return -1
    }


    //加载书本内所有的Row -> Word
    fun loadRowData(bookId: String, chapterId: Int) {
        // The ids are stored first, so a later refreshIndex matches this chapter.
        currentBookId = bookId
        currentChapterId = chapterId
        preparePlay()
        refreshDownload()
        // Rows load off the main thread, and refreshTimeLine runs only after LoadRowsTask returns.
        // An exception is only logged, which leaves the previous timeLine in place.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                LoadRowsTask(bookId, chapterId, this@BibleReadingViewModel).execute()
                refreshTimeLine()
                logDebug { "find row ${bookId}${chapterId}" }
            } catch (e: Exception) {
                logDebug { "loadRowData $e" }
            }
        }
    }

    //下一章
    fun next() {
        // When the list has to be loaded first, currentIndex is read inside the callback, after
        // the load has re-derived it, not at the moment next() is called.
        if (!allChapter.isNullOrEmpty())
            loadByChapter(currentIndex + 1)
        else
            loadAllChapter { loadByChapter(currentIndex + 1) }
    }

    fun playSpeedString(): String {
        // With speed 1.5 this gives "1.5x"; the number is formatted with the default locale.
        return "%.1fx".format(bibleReadingUtil.speed)
    }

    //上一章
    fun prev() {
        if (!allChapter.isNullOrEmpty())
            loadByChapter(currentIndex - 1)
        else
            loadAllChapter { loadByChapter(currentIndex - 1) }
    }


    companion object {
        fun instance(): BibleReadingViewModel {
            // The first call creates and stores the object, and every later call returns that same
            // object instead of one from a ViewModelProvider.
            return sharedInstance ?: BibleReadingViewModel().apply { sharedInstance = this }
        }

        private var sharedInstance: BibleReadingViewModel? = null
    }

    val downloadCount = MutableLiveData(0)
    val downloadState = MutableLiveData(STOP)

    enum class DownloadState { STOP, DOWNLOADING, SUCCESS }

    private var downloadBookname = ""
    fun refreshDownload(reload: Boolean = false) {
        // Nothing happens when there is no current chapter or downloadInfo has no first element.
        // Pending URLs give STOP and none give SUCCESS. While the state is DOWNLOADING, it is left
        // to the download listener.
        currentChapter?.bookName?.let {
            downloadBookname = it
            bibleReadingUtil.downloadInfo(it)
        }?.first?.let { urls ->
            logDebug { "refreshDownload $downloadBookname size = ${urls.size}" }
            if (downloadState.value != DOWNLOADING) {
                downloadCount.postValue(0)
                downloadState.postValue(if (urls.size > 0) STOP else SUCCESS)
            }
        }
    }

    fun startDownload(): Int {
        val downloadManager = ExoPlayerFactory.downloadManager
        // Only resets the counters and registers the listener; the returned number is how many
        // downloads the manager holds right now.
        downloadCount.value = 0
        downloadState.value = DOWNLOADING

        downloadManager.addListener(downloadListener)
        return downloadManager.currentDownloads.size
    }

    fun stopDownload() {
        val downloadManager = ExoPlayerFactory.downloadManager
        downloadManager.pauseDownloads()
        // A null id applies the stop reason to every download, and 0 is the library's value for no
        // stop reason.
        downloadManager.setStopReason(null, 0)
        downloadManager.removeListener(downloadListener)
        downloadState.value = STOP
        downloadCount.value = 0
    }

    private val downloadListener = object : DownloadManager.Listener {
        override fun onDownloadChanged(
            downloadManager: DownloadManager,
            download: Download,
            finalException: Exception?
        ) {
            super.onDownloadChanged(downloadManager, download, finalException)
            // Each download that reaches STATE_COMPLETED adds one to the count.
            if (download.state == Download.STATE_COMPLETED) downloadCount.value = downloadCount.value?.plus(1)
            logDebug { "download count = ${downloadCount.value} current download = ${downloadManager.currentDownloads.size}" }
        }

        override fun onIdle(downloadManager: DownloadManager) {
            super.onIdle(downloadManager)
            // The state must leave DOWNLOADING before refreshDownload runs, because
            // refreshDownload skips its update while DOWNLOADING.
            downloadState.value = if (downloadManager.isIdle) STOP else DOWNLOADING
            downloadCount.value = 0
            refreshDownload(true)
        }
    }

}
