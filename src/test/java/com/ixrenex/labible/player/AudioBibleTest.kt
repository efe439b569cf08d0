package com.ixrenex.labible.player

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.RecyclerView
import com.ixrenex.labible.AppResources
import com.ixrenex.labible.AppTestRunner
import com.ixrenex.labible.databinding.DialogBibleReadSettingBinding
import com.ixrenex.labible.module.read.bean.Chapter
import com.ixrenex.labible.module.read.model.ReaderManager
import com.ixrenex.labible.player.BibleReadingUtil.STATE
import com.ixrenex.labible.standin.AudioFileServer
import com.ixrenex.labible.util.commonStore
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The audio Bible as the Read tab starts it: BibleReadingActivity over ExoPlayer, fetching from the stand-in audio
 * server. The player, its cache and the view model are process-wide, so one server serves the whole run.
 */
@RunWith(AppTestRunner::class)
class AudioBibleTest {
    companion object {
        val server: AudioFileServer by lazy { AudioFileServer.start(0) }
    }

    private val app get() = RuntimeEnvironment.getApplication()
    private val util get() = BibleReadingUtil.instance
    private val vm get() = BibleReadingViewModel.instance()
    private val states = mutableListOf<STATE>()
    private val record: (STATE) -> Unit = { states += it }
    private val opened = mutableListOf<ActivityController<*>>()

    @Before fun setUp() {
        BibleAudioDataFactory.AUDIO_BASE_URL = server.baseUrl()
        ReaderManager.init(app)
        util.addListener(record)
    }

    @After fun tearDown() {
        util.removeListener(record)
        util.pause()
        opened.forEach { it.pause().stop().destroy() }
    }

    /** Runs posted work and moves the clock while ExoPlayer's threads load and play. */
    private fun waitFor(what: String, ms: Long = 15_000, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + ms
        while (!cond()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
    }

    /** singleClick ignores taps less than 500 ms apart. */
    private fun tap(v: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        v.performClick()
    }

    private fun path(chapter: Chapter) =
        "/library/en/" + BibleAudioDataFactory.instance.findAudioByChapter(chapter, util.currentSoundStyle)!!.u

    /** The Read tab's play button: BibleReadingActivity.launch through an activity-result launcher. */
    private fun openFromReadTab(chapter: Chapter): BibleReadingActivity {
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().also { opened += it }.get()
        val launcher = host.activityResultRegistry.register("read", ActivityResultContracts.StartActivityForResult()) {}
        BibleReadingActivity.launch(host, launcher, chapter)
        var intent: Intent? = null
        waitFor("the launch") { shadowOf(host).nextStartedActivityForResult?.intent?.also { intent = it } != null }
        return Robolectric.buildActivity(BibleReadingActivity::class.java, intent).setup().also { opened += it }.get()
    }

    private fun BibleReadingActivity.rows() = viewBinding.recyclerView

    private fun BibleReadingActivity.title() = viewBinding.toolbar.title

    /** Keeps the chapter repeating, so it stays on screen while the test looks at it. */
    private fun BibleReadingActivity.loop(on: Boolean) {
        if (vm.oneLooper.value != on) tap(viewBinding.ivOneLooper)
    }

    @Test fun opensFromReadTabPlaysFetchedChapterAndFollowsVerses() {
        val genesis1 = Chapter(1, "01", "Genesis", 5)
        val act = openFromReadTab(genesis1)
        act.loop(true)
        waitFor("PLAYING") { STATE.PLAYING in states }
        assertTrue(server.requests.contains(path(genesis1)))
        waitFor("rows") { act.rows().adapter?.itemCount == 5 }
        assertEquals("Genesis 1", act.title())

        // Paused, the seek bar moved to 2.5 s highlights the third verse (the marks end at 1000, 2000, 3000 ms).
        if (util.player.isPlaying) tap(act.viewBinding.ivChangePlaying)
        waitFor("PAUSE") { !util.player.isPlaying }
        val bar = act.viewBinding.playSeekbar
        shadowOf(bar).onSeekBarChangeListener.onStartTrackingTouch(bar)
        shadowOf(bar).onSeekBarChangeListener.onProgressChanged(bar, 2500, true)
        waitFor("the seek") { util.current() in 2500..2999 }
        act.findTime()
        waitFor("the highlight") { vm.currentReadingIndex.value == 2 }
        val list = act.rows()
        list.measure(1080, 1920); list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<TextView>(AppResources.id.row_content)
        assertEquals(20f, row.textSize / app.resources.displayMetrics.scaledDensity, 0.01f)

        // The Read tab jumps to this chapter's page and verse.
        waitFor("the chapter index") { vm.currentIndex == 0 }
        act.findTime()
        shadowOf(Looper.getMainLooper()).idle()
        val result = shadowOf(act).resultIntent
        assertEquals(0, result.getIntExtra(BibleReadingActivity.CURRENT_CHAPTER, -1))
        assertEquals(2, result.getIntExtra(BibleReadingActivity.CURRENT_VERSE, -1))
    }

    @Test fun nextChapterAndOneChapterLoop() {
        val act = openFromReadTab(Chapter(1, "01", "Genesis", 5))
        act.loop(true)
        waitFor("PLAYING") { STATE.PLAYING in states }
        // With the loop on, the end of the chapter starts it again.
        states.clear()
        waitFor("two ends") { states.count { it == STATE.END } >= 2 }
        assertEquals(1, vm.currentChapter!!.id)

        val genesis2 = Chapter(2, "01", "Genesis", 4)
        tap(act.viewBinding.ivPlayNext)
        waitFor("chapter 2") { vm.currentChapter?.id == 2 && server.requests.contains(path(genesis2)) }
        waitFor("its rows") { act.rows().adapter?.itemCount == 4 }
        assertEquals("Genesis 2", act.title())

        // With the loop off, the end of chapter 2 goes on to chapter 3.
        act.loop(false)
        waitFor("chapter 3") { vm.currentChapter?.id == 3 }
        assertTrue(server.requests.contains(path(Chapter(3, "01", "Genesis", 6))))
    }

    @Test fun speedAndSleepTimerTakeEffect() {
        val act = openFromReadTab(Chapter(1, "01", "Genesis", 5))
        act.loop(true)
        tap(act.viewBinding.tvPlaySpeed)
        var d = ShadowDialog.getLatestDialog() as BibleReadSettingDialog
        // 0.5 .. 2.0 in steps of 0.1: slot 10 is 1.5x.
        d.styleBinding!!.linearScale.valueListener!!.invoke(10, 1.5f)
        assertEquals(1.5f, util.player.playbackParameters.speed, 0.001f)
        d.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("1.5x", act.viewBinding.tvPlaySpeed.text.toString())

        waitFor("PLAYING") { util.player.isPlaying }
        tap(act.viewBinding.ivTimer)
        d = ShadowDialog.getLatestDialog() as BibleReadSettingDialog
        d.styleBinding!!.linearScale.valueListener!!.invoke(1, 5f)
        d.dismiss()
        assertTrue(act.viewBinding.tvTimerTxt.text.isNotEmpty())
        // Five minutes on, the timer pauses the player.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5))
        waitFor("the pause") { !util.player.isPlaying }
        assertEquals(0, util.timerSetting)
        util.changePlaySpeed(1f)
    }

    @Test fun voiceStyleIsSavedAndPlayed() {
        val act = openFromReadTab(Chapter(1, "01", "Genesis", 5))
        act.loop(true)
        tap(act.viewBinding.ivSoundType)
        val d = ShadowDialog.getLatestDialog() as BibleReadingStyleDialog
        val list = d.findViewById<RecyclerView>(AppResources.id.style_list)
        list.measure(1080, 1920); list.layout(0, 0, 1080, 1920)
        tap(list.findViewHolderForAdapterPosition(1)!!.itemView)
        assertEquals(1, runBlocking { commonStore.getInt(BibleReadingUtil.PLAY_STYLE, 0) })
        waitFor("the female voice") { server.requests.any { it.startsWith("/library/en/female/01/1-") } }
        assertEquals("Female", act.viewBinding.soundTypeName.text.toString())
        tap(list.findViewHolderForAdapterPosition(0)!!.itemView)
        waitFor("male again") { util.currentSoundStyle == 0 }
    }

    @Test fun booksAudioDownloadsIntoTheCache() {
        val act = openFromReadTab(Chapter(1, "02", "Psalms", 4))
        act.loop(true)
        val urls = BibleAudioDataFactory.instance.downloadInfo("Psalms", util.currentSoundStyle)!!.first
        assertEquals(2, urls.size)
        tap(act.viewBinding.ivDownload)
        val d = ShadowDialog.getLatestDialog() as BibleReadSettingDialog
        val b: DialogBibleReadSettingBinding = d.styleBinding!!
        assertEquals("Psalms", b.downloadBookName.text.toString())
        tap(b.tvStartDownload)
        waitFor("the download") { urls.all { ExoPlayerFactory.isCached(it) } && ExoPlayerFactory.downloadManager.isIdle }
        waitFor("the dialog's success mark") { b.ivDownloadSuccess.visibility == View.VISIBLE }
        assertTrue(server.requests.contains(path(Chapter(2, "02", "Psalms", 5))))
        d.dismiss()
    }
}
