package com.ixrenex.labible.player

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import com.ixrenex.labible.module.read.model.ReaderManager
import android.os.SystemClock
import com.ixrenex.labible.AppTestRunner
import com.ixrenex.labible.resetClickThrottle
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
import org.robolectric.Robolectric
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

    /** singleClick ignores taps less than 500 ms apart; the clock is not moved for it, as playback here is fast. */
    private fun tap(v: View) {
        resetClickThrottle()
        v.performClick()
    }

    @Test fun readTabOpensThePlayerWhichPlaysTheChapterAndLoops() {
        val app = RuntimeEnvironment.getApplication()
        ReaderManager.init(app)
        val vm = BibleReadingViewModel.instance()
        if (vm.oneLooper.value != true) vm.changeOneLooper()
        // The Read tab's play button: BibleReadingActivity.launch through an activity-result launcher.
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val launcher = host.activityResultRegistry.register("read", ActivityResultContracts.StartActivityForResult()) {}
        val genesis1 = Chapter(1, "01", "Genesis", 5)
        BibleReadingActivity.launch(host, launcher, genesis1)
        var intent: Intent? = null
        waitFor("the launch") { shadowOf(host).nextStartedActivityForResult?.intent?.also { intent = it } != null }
        val controller = Robolectric.buildActivity(BibleReadingActivity::class.java, intent).setup()
        val act = controller.get()
        waitFor("PLAYING") { STATE.PLAYING in states }
        assertTrue(server.requests.contains(path(genesis1)))
        waitFor("rows") { act.viewBinding.recyclerView.adapter?.itemCount == 5 }
        assertEquals("Genesis 1", act.viewBinding.toolbar.title)
        // With the loop on, the chapter starts again at its end.
        waitFor("two ends") { states.count { it == STATE.END } >= 2 }
        assertEquals(1, vm.currentChapter!!.id)

        // The Read tab gets this chapter's page back.
        waitFor("the result") { shadowOf(act).resultIntent?.getIntExtra(BibleReadingActivity.CURRENT_CHAPTER, -1) == 0 }

        // Next, then previous, while playing: each chapter's audio is fetched and plays, its timeline is followed.
        for ((button, id) in listOf(act.viewBinding.ivPlayNext to 2, act.viewBinding.ivPlayPrev to 1)) {
            waitFor("playing") { util.player.isPlaying }
            tap(button)
            waitFor("Genesis $id playing") { vm.currentChapter!!.id == id && util.player.isPlaying &&
                util.player.currentMediaItem?.localConfiguration?.uri.toString().endsWith(path(vm.currentChapter!!)) }
            assertTrue(server.requests.contains(path(vm.currentChapter!!)))
            assertEquals(BibleAudioDataFactory.instance.findAudioByChapter(vm.currentChapter!!, util.currentSoundStyle)!!.l.toList(),
                util.searchTimeLine().toList())
        }
        vm.changeOneLooper()
        util.pause()
        controller.pause().stop().destroy()
    }

    @Test fun speedAndSleepTimerTakeEffect() {
        waitFor("the audio data") { BibleAudioDataFactory.instance.loadSuccess() }
        val genesis1 = Chapter(1, "01", "Genesis", 5)
        util.oneLooper = true
        util.prepareMedia(genesis1, reload = true)
        util.startPlay()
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
