/*
 * Shows Bible chapters as swipeable pages in a ViewPager, fed by ReadAdapter2 from the view
 * model's readData, and keeps the tab bar, the saved reading position and the play controls in
 * step with the selected page. Each page selection also counts toward an interstitial ad whose
 * interval comes from CloudConfigure. The play button either toggles playback or opens
 * BibleReadingActivity. That activity's result moves the pager and posts a "jumpVerse" event.
 * While playback is PLAYING, the progress bar is refreshed by re-sending MSG_ID on handle every
 * second, and those pending messages are cleared in onDestroyView.
 */
package com.ixrenex.labible.module.read.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.ixrenex.labible.R
import com.ixrenex.labible.ad.AdManager
import com.ixrenex.labible.ad.AdShowListener
import com.ixrenex.labible.base.BaseFragment
import com.ixrenex.labible.base.CloudConfigure
import com.ixrenex.labible.base.DataReporter
import com.ixrenex.labible.databinding.FragmentReadBinding
import com.ixrenex.labible.eventbus.LiveEventBus
import com.ixrenex.labible.module.directory.DirectoryActivity
import com.ixrenex.labible.module.main.MainActivity
import com.ixrenex.labible.module.read.viewmodel.ReadViewModel
import com.ixrenex.labible.player.BibleReadingActivity
import com.ixrenex.labible.player.BibleReadingUtil
import com.ixrenex.labible.util.alive
import com.ixrenex.labible.util.logDebug
import com.ixrenex.labible.util.singleClick
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ReadFragment : BaseFragment<FragmentReadBinding>() {
    override fun getInflater(): (LayoutInflater, ViewGroup, Boolean) -> FragmentReadBinding =
        FragmentReadBinding::inflate

    private val viewModel: ReadViewModel by viewModels()
    private var adapter: ReadAdapter2? = null
    /**
     * Last selected page index, written only by pageChangeCallback. The prev/next buttons,
     * toReading and refreshPlayState all read it.
     */
    private var page: Int = 0
    private val MSG_ID = 111
    /**
     * Starts at -1 so that the first selection raises it to 0 before the ad check runs.
     */
    private var pageChangeTimes = -1

    private val pageChangeCallback = ReadPageChangeCallback(
        pageSelected = { newPage ->
            page = newPage

            adapter?.getItemData(page)?.let { item ->
                viewBinding?.tabbarBookName?.text = item.bookName
                viewBinding?.tabbarChapterName?.text = item.id.toString()

                // Stores the book and chapter ids of the newly shown page as the reading position.
                viewModel.saveReadStatus(item.bookId, item.id)
                viewModel.pageChange(item)

                // With the default gap of 3, the counts 2, 5 and 8 satisfy count % 3 == 2, so the
                // 3rd, 6th and 9th selections show an ad. A gap of 0 or less skips the check,
                // which also avoids a modulo by zero.
                pageChangeTimes++
                val showAdGap = CloudConfigure.getInt(
                    "bible_next_page_inter_page_gap",
                    3
                )
                logDebug({ "pageChangeCallback, pageChangeTimes=${pageChangeTimes}, showAdGap=${showAdGap}" }, { "BibleTag" })
                // Show an interstitial once every showAdGap page changes
                if (showAdGap > 0 && (pageChangeTimes % showAdGap == showAdGap - 1)) {
                    logDebug({ "pageChangeCallback, need show inter ad" }, { "BibleTag" })
                    AdManager.showInterstitialAd(requireActivity(), "HBL_nextchapter_Inter", object : AdShowListener() {
                        override fun onClose() {
                            super.onClose()
                            // The ad can close after the fragment is gone, and requireContext
                            // would then throw, so the next ad is preloaded only while the
                            // fragment is alive.
                            if (this@ReadFragment.alive()) {
                                AdManager.loadInterstitialAd(requireContext(), "HBL_nextchapter_Inter")
                            }
                        }
                    })
                }
            }
        }
    )

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the callback and the player listener from the destroyed view. It also drops
        // queued MSG_ID messages so the once-a-second progress loop stops.
        viewBinding?.readChapterList?.unregisterOnPageChangeCallback(pageChangeCallback)
        viewModel.removeListenPlayer()

        handle.removeCallbacksAndMessages(null);
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Covers show/hide fragment transactions. onPause and onResume only touch the count when
        // tab index 1 is the current tab.
        if (hidden) {
            viewModel.stopCount()
        } else {
            viewModel.startCount()
        }
    }

    override fun onPause() {
        super.onPause()
        (activity as? MainActivity)?.let { mainActivity ->
            if (mainActivity.getCurrentTabIndex() == 1) {
                viewModel.stopCount()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        (activity as? MainActivity)?.let { mainActivity ->
            if (mainActivity.getCurrentTabIndex() == 1) {
                viewModel.startCount()
            }
        }

        // Playback may have changed while paused, so the latest state is applied to the progress
        // bar and icon again.
        val playState = viewModel.playState.value
        logDebug({ "onResume, play state = $playState" }, { "BibleTag" })
        playState?.let {
            refreshPlayState(it)
        }

        AdManager.loadInterstitialAd(requireContext(), "HBL_nextchapter_Inter")
    }
    override fun onStart(){
        super.onStart()
        DataReporter.report("read_page_show")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Does nothing if the fragment is not attached to an activity.
        activity ?: return
        viewModel.listenPlayer()
        viewBinding?.readChapterList?.let { viewPager ->
            viewPager.registerOnPageChangeCallback(pageChangeCallback)

            adapter = ReadAdapter2(childFragmentManager, lifecycle)
            viewPager.adapter = adapter
        }

        viewBinding?.tabbarContentSelect?.setOnClickListener { view ->
            val context = this@ReadFragment.context
            if (context != null) {
                context.startActivity(Intent(view.context, DirectoryActivity::class.java))
            }
        }

        viewModel.readData.observe(viewLifecycleOwner) { chapters ->
            adapter?.setData(chapters)
        }

        viewModel.readPage.observe(viewLifecycleOwner) { index ->
            viewBinding?.readChapterList?.setCurrentItem(index, false)
        }

        viewModel.readLine.observe(viewLifecycleOwner) { verseId ->
            val chapterId = viewBinding?.readChapterList?.currentItem ?: -1
            logDebug({ "LiveEventBus.post, $chapterId, $verseId" }, { "jumpVerse" })
            LiveEventBus.post("jumpVerse", intArrayOf(chapterId, verseId))
        }

        viewModel.loadData()

        viewBinding?.readLast?.setOnClickListener {
            // The lower bound is 0. On the first page only a toast is shown.
            if (page >= 1) {
                viewBinding?.readChapterList?.setCurrentItem(page - 1, true)
            } else {
                Toast.makeText(context, R.string.first_chapter_toast, Toast.LENGTH_SHORT).show()
            }
        }

        viewBinding?.readNext?.setOnClickListener {
            val pageSize = adapter?.itemCount ?: 0
            // With 5 pages, next works up to page 3 and shows the end toast on page 4. With no
            // adapter the size is 0 and the toast always shows.
            if (page < pageSize - 1) {
                viewBinding?.readChapterList?.setCurrentItem(page + 1, true)
            } else {
                Toast.makeText(context, R.string.end_chapter_toast, Toast.LENGTH_SHORT).show()
            }
        }

        viewModel.playState.observe(viewLifecycleOwner) {
            logDebug({ "onViewCreated.viewModel.playState, play state = $it" }, { "BibleTag" })
            refreshPlayState(it)
        }

        viewBinding?.ivBiblePlay?.singleClick {
            // While playing, a tap toggles the player's state. In any other state it opens the
            // reading screen for the current page.
            if (viewModel.playState.value == BibleReadingUtil.STATE.PLAYING) {
                viewModel.bibleReadingUtil.switchPlayingState()
            } else {
                toReading(it.context)
            }
        }

        viewModel.playProgress.observe(viewLifecycleOwner) { f ->
            viewBinding?.bibleReadProgress?.progress = (f * 100).toInt()
        }
    }

    fun refreshData() {
        viewModel.loadData()
    }

    fun toReading(context: Context) {

        val chapter = adapter?.getItemData(page)
        if (chapter != null) {
            BibleReadingActivity.launch(context, resultLaunch, chapter)
        } else {
            lifecycleScope.launch(Dispatchers.Main) {
                context.readChapterCoroutine(this@ReadFragment)
            }
        }
    }

    private fun refreshPlayState(state: BibleReadingUtil.STATE) {
        // END auto-advances to the next page only when oneLooper is false and a next page exists.
        // PLAYING resets the bar to 0 and starts the refresh loop. Any other state hides the bar.
        if (state == BibleReadingUtil.STATE.END && !viewModel.bibleReadingUtil.oneLooper) {
            val pageSize = adapter?.itemCount ?: 0
            if (page < pageSize - 1) {
                viewBinding?.readChapterList?.setCurrentItem(page + 1, true)
            }
        } else if (state == BibleReadingUtil.STATE.PLAYING) {
            viewBinding?.bibleReadProgress?.progress = 0
            viewBinding?.bibleReadProgress?.visibility = View.VISIBLE
            refreshProgress()
        } else {
            viewBinding?.bibleReadProgress?.visibility = View.GONE
        }

        // The icon shows playing only for PLAYING; every other state shows paused.
        viewBinding?.ivBiblePlay?.setImageResource(if (state == BibleReadingUtil.STATE.PLAYING)
            R.drawable.icon_playing else R.drawable.icon_paused)
    }

    /**
     * Asks the view model for fresh progress, then schedules itself again one second later while
     * the bar is visible. removeMessages keeps at most one MSG_ID queued.
     */
    fun refreshProgress() {
        viewModel.refreshProgress()
        if (viewBinding?.bibleReadProgress?.visibility == View.VISIBLE) {
            handle.removeMessages(MSG_ID)
            handle.sendEmptyMessageDelayed(MSG_ID, 1000)
        }
    }

    private val handle = RefreshHandler(this)

    /**
     * Registered while the fragment is being constructed, as the Activity Result API requires.
     * Only resultCode 0 (Activity.RESULT_CANCELED) carries the chapter and verse back. A missing
     * extra defaults to -1 and is ignored.
     */
    val resultLaunch: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == 0) {
            result.data ?: return@registerForActivityResult
            val chapter = result.data?.getIntExtra("current_chapter", -1)
            logDebug { "registerForActivityResult index = $chapter" }
            chapter?.let {
                if (it >= 0) {
                    // The pager moves first, then the verse jump is posted with the same chapter
                    // index.
                    viewBinding?.readChapterList?.setCurrentItem(it, false)
                    val verse = result.data?.getIntExtra("current_verse", -1)
                    verse?.let { verseIndex ->
                        if (verseIndex >= 0) {
                            logDebug({ "LiveEventBus.post, $it, $verseIndex" }, { "jumpVerse" })
                            LiveEventBus.post("jumpVerse", intArrayOf(it, verseIndex))
                        }
                    }
                }
            }
        }
    }

}
