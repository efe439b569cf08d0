package com.ixrenex.labible.player

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.os.SystemClock
import com.ixrenex.labible.AppTestRunner
import com.ixrenex.labible.module.read.bean.Chapter
import com.ixrenex.labible.player.BibleReadingUtil.STATE
import com.ixrenex.labible.standin.AudioFileServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

/**
 * The audio Bible's player over ExoPlayer as the Read tab and the player screen call it (BibleReadingUtil), fetching
 * from the stand-in audio server. The player, its cache and the download manager are process-wide.
 */
@RunWith(AppTestRunner::class)
class AudioPlayerTest {
    companion object {
        val server: AudioFileServer by lazy { AudioFileServer.start(0) }
        /** The clock starts again with each test, while ExoPlayer's threads keep messages timed on the last one. */
        var clock = 0L
    }

    private val util get() = BibleReadingUtil.instance
    private val states = mutableListOf<STATE>()
    private val record: (STATE) -> Unit = { states += it }

    @Before fun setUp() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(maxOf(0, clock - SystemClock.uptimeMillis())))
        BibleAudioDataFactory.AUDIO_BASE_URL = server.baseUrl()
        util.addListener(record)
    }

    @After fun tearDown() {
        util.removeListener(record)
        clock = SystemClock.uptimeMillis()
    }

    /** Runs posted work and moves the clock while ExoPlayer's loading and playback threads work. */
    private fun waitFor(what: String, ms: Long = 15_000, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + ms
        while (!cond()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what: ${server.requests} $states" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
    }

    private fun path(chapter: Chapter) =
        "/library/en/" + BibleAudioDataFactory.instance.findAudioByChapter(chapter, util.currentSoundStyle)!!.u

    @Test fun chapterAudioIsFetchedAndPlaysThenSpeedAndSleepTimerApply() {
        waitFor("the audio data") { BibleAudioDataFactory.instance.loadSuccess() }
        val genesis1 = Chapter(1, "01", "Genesis", 5)
        util.oneLooper = true
        util.prepareMedia(genesis1, reload = true)
        util.startPlay()
        waitFor("PLAYING") { STATE.PLAYING in states }
        assertTrue(server.requests.contains(path(genesis1)))
        assertEquals(5000L, util.total())
        assertEquals(listOf(1000, 2000, 3000, 4000, 5000), util.searchTimeLine().toList())

        util.changePlaySpeed(1.26f)
        assertEquals(1.3f, util.player.playbackParameters.speed, 0.001f)
        util.changePlaySpeed(1f)

        // The sleep timer pauses the player when its minutes are up, and not before.
        util.player.seekTo(0)
        util.player.play()
        util.changePlayTimer(5)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4))
        assertTrue(util.player.playWhenReady)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
        assertFalse(util.player.playWhenReady)
        assertEquals(0, util.timerSetting)
    }

    @Test fun booksAudioDownloadsIntoTheCache() {
        waitFor("the audio data") { BibleAudioDataFactory.instance.loadSuccess() }
        val (urls, _) = util.downloadInfo("John")!!
        assertEquals(2, urls.size)
        val manager = ExoPlayerFactory.downloadManager
        // The device's network is up and validated, which Requirements.NETWORK asks for.
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
        urls.forEach { assertTrue(util.downloadUrl(it)) }
        manager.resumeDownloads()
        waitFor("the download") { urls.all { ExoPlayerFactory.isCached(it) } }
        assertTrue(server.requests.contains(path(Chapter(2, "03", "John", 5))))
        // Nothing is left to fetch for the book.
        assertTrue(util.downloadInfo("John")!!.first.isEmpty())
        assertFalse(util.downloadUrl(urls[0]))
    }
}
