/*
 * Drives chapter audio playback through one shared ExoPlayer and maps its events onto the
 * four-value STATE, which is reported to registered listeners. prepareMedia loads a chapter's
 * audio item for currentSoundStyle and starts it only when userPlay allows. The userPause and
 * userStartPlay flags, set by startPlay and switchPlayingState, therefore decide whether the next
 * chapter plays on its own. Playback speed, the sleep timer (run as a SleepTimerTask coroutine)
 * and queuing downloads through ExoPlayerFactory are handled here too. All state lives in the
 * single instance, which starts a LoadPlayStyleTask when it is created.
 */
package com.ixrenex.labible.player

import android.net.Uri
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.offline.DownloadRequest
import com.ixrenex.labible.AppResources
import com.ixrenex.labible.module.read.bean.Chapter
import com.ixrenex.labible.util.logDebug
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.math.max
import kotlin.math.round

class BibleReadingUtil private constructor() {

    companion object {
        const val PLAY_STYLE = "d_s_play_style"

        val instance = BibleReadingUtil()
        @JvmName("instanceOf") fun getInstance() = instance

        val soundStyle = arrayListOf(
            Pair(AppResources.drawable.image_sound_style_male, "Male"),
            Pair(AppResources.drawable.image_sound_style_female, "Female")
        )
    }

    /**
     * launch on Dispatchers.Main posts the task instead of running it inline, so it runs after the
     * constructor has initialised the fields declared below.
     */
    init {
        CoroutineScope(Dispatchers.Main).launch {
            LoadPlayStyleTask(this@BibleReadingUtil).execute()
        }
    }

    private var pauseTask: Job? = null
    private var userPause = false
    private var userStartPlay = false
    private var playingChapter: Chapter? = null
    private var audioItem: AudioItem? = null
    private var playState = STATE.PAUSE
    private val playStateListenerArray = arrayListOf<(STATE) -> Unit>()

    enum class STATE {
        PAUSE,
        LOADING,
        PLAYING,
        END
    }

    val player: ExoPlayer by lazy {
        ExoPlayerFactory.playerInstance().apply {
            addListener(object : Player.Listener {
                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    super.onIsPlayingChanged(isPlaying)
                    // An isPlaying change carries no playback state, so the last state stored by
                    // onPlaybackStateChanged is reused.
                    playStateChange(playerState)
                }

                override fun onPlaybackStateChanged(playbackState: Int) {
                    super.onPlaybackStateChanged(playbackState)
                    // The new state is mapped first and stored afterwards, so playerState still
                    // holds the previous value during this call.
                    playStateChange(playbackState)
                    playerState = playbackState
                }
            })
        }
    }
    /**
     * Starts at 0, which matches none of the Player states and so maps to PAUSE.
     */
    private var playerState = 0

    fun addListener(listener: (STATE) -> Unit) {
        playStateListenerArray.add(listener)
        // A new listener is called at once with the current state so it starts in sync. Adding the
        // same listener twice makes it fire twice.
        listener.invoke(playState)
    }

    fun removeListener(listener: (STATE) -> Unit) {
        playStateListenerArray.remove(listener)
    }

    var timerSetting = 0

    private val bibleAudioDataFactory by lazy {
        BibleAudioDataFactory.getInstance()
    }

    var currentSoundStyle = 0

    //ms
    var playTimer = -1L

    var oneLooper = false

    var speed = 1f

    fun allDownloadInfo(bookName: String): Pair<ArrayList<String>, Int>? {
        return BibleAudioDataFactory.getInstance().downloadInfo(bookName, currentSoundStyle)
    }

    fun autoPlay() {
        if (userPause) return
        startPlay()
    }

    fun changePlaySpeed(value: Float) {
        // Rounds to one decimal place: 1.37 becomes round(13.7) = 14, then 1.4.
        this.speed = round(value * 10) / 10
        player.setPlaybackSpeed(this.speed)
    }

    fun changePlayTimer(timeMin: Int) {
        timerSetting = timeMin
        // playTimer is an absolute deadline in epoch ms, so 30 minutes gives now + 1,800,000. Any
        // running timer is cancelled first, and a value of 0 or less only cancels it.
        playTimer = System.currentTimeMillis() + timeMin * 60 * 1000L
        pauseTask?.run {
            if (isActive) {
                pauseTask?.cancel()
            }
        }
        if (timeMin <= 0) return
        pauseTask = CoroutineScope(Dispatchers.Main).launch {
            SleepTimerTask(timeMin, this@BibleReadingUtil).execute()
        }
    }

    fun current(): Long {
        return max(0, player.currentPosition)
    }

    fun downloadInfo(bookName: String): Pair<ArrayList<String>, Int>? {
        val allInfo = BibleAudioDataFactory.getInstance().downloadInfo(bookName, currentSoundStyle) ?: return null
        // An empty list returns null, which also keeps the division below from dividing by zero.
        if (allInfo.first.isEmpty()) return null
        val needDownloadUrl = arrayListOf<String>()
        val total = allInfo.second
        for (item in allInfo.first) {
            if (ExoPlayerFactory.isCached(item)) {
                continue
            }
            needDownloadUrl.add(item)
        }
        // Scales total by the uncached share: 4 of 10 URLs uncached with a total of 200 gives 80.
        val downloadProgress = (needDownloadUrl.size / allInfo.first.size.toFloat() * total).toInt()
        return Pair(needDownloadUrl, downloadProgress)
    }

    fun downloadUrl(url: String): Boolean {
        val downloadManager = ExoPlayerFactory.downloadManager
        if (ExoPlayerFactory.isCached(url)) {
            // "female" is replaced before "male" because it contains "male".
            logDebug { "ExoPlayerFactory.isCached ${url.replace("female", "f").replace("male", "m")}" }
            return false
        }
        val downloadRequest = DownloadRequest.Builder(url, Uri.parse(url)).build()
        downloadManager.addDownload(downloadRequest)
        return true
    }

    fun pause() {
        player.pause()
    }

    fun playStateChange(playbackState: Int) {
        // READY counts as PLAYING only while the player is actually playing. READY while paused,
        // IDLE and unknown values all map to PAUSE. Listeners hear only about changes of the
        // mapped state.
        val playerState = if (player.isPlaying && playbackState == Player.STATE_READY) {
            STATE.PLAYING
        } else if (playbackState == Player.STATE_BUFFERING) {
            STATE.LOADING
        } else if (playbackState == Player.STATE_ENDED) {
            STATE.END
        } else {
            STATE.PAUSE
        }
        if (this.playState != playerState) {
            this.playState = playerState
            playStateListenerArray.forEach {
                it.invoke(this.playState)
            }
        }
        logDebug { "playStateChange state = $playerState" }
    }

    /**
     * 加载某章节的音频
     */
    fun prepareMedia(chapter: Chapter?, reload: Boolean = false) {
        if (chapter == null) return
        // The same chapter is not reloaded unless reload is set. If the chapter has no audio for
        // this style, the previous media stays in place.
        if (reload || !chapter.equalChapter(playingChapter)) {
            val audioItem = bibleAudioDataFactory.findAudioByChapter(chapter, currentSoundStyle)
                ?: return
            logDebug { "prepareMedia $chapter userPause = $userPause userStartPlay = $userStartPlay url = ${audioItem.url()}" }
            this.audioItem = audioItem
            this.playingChapter = chapter
            player.setMediaItem(MediaItem.fromUri(audioItem.url()))
            // The new chapter starts on its own only if the user has started playback and has not
            // paused since.
            player.playWhenReady = userPlay()
            player.prepare()
        }
    }

    fun progress(): Float {
        // total() is at least 1, so this never divides by zero.
        return current() / total().toFloat()
    }

    fun searchTimeLine(): IntArray {
        // Falls back to a single 0 entry when no chapter audio has been loaded.
        return audioItem?.l ?: intArrayOf(0)
    }

    fun seek(t: Long) {
        player.seekTo(t)
    }

    fun startPlay() {
        player.play()
        // Records that the user has started playback, which userPlay needs before later chapters
        // can start on their own.
        userStartPlay = true
    }

    fun switchPlayingState() {
        if (player.isPlaying) {
            player.pause()
            userPause = true
            return
        }
        // prepare is called again so that a player left idle, for example after an error, can
        // restart.
        player.playWhenReady = true
        player.prepare()
        userPause = false
    }

    fun total(): Long {
        // ExoPlayer reports a negative duration while it is unknown, so clamping to 1 keeps
        // progress finite.
        return max(1, player.duration)
    }

    fun userPlay(): Boolean {
        return !userPause && userStartPlay
    }
}
