/*
 * Shows a chapter's verses as a list while its audio plays, keeping the highlighted verse, seek
 * bar, sleep timer and download icon in step with BibleReadingViewModel and BibleReadingUtil.
 * launch waits for BibleAudioDataFactory to read all data, then starts the activity with book id,
 * chapter id and book name extras; onCreate builds the views, registers LiveData observers, reads
 * those extras to load rows and then starts playback. Controls forward to the view model or the
 * player util, and their state comes back through the observers. Timed refreshes are messages on
 * ReadingHandler; each kind is removed before being posted again, and all are dropped in
 * onDestroy.
 */
package com.ixrenex.labible.player

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.SeekBar
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixrenex.labible.AppResources
import com.ixrenex.labible.base.BaseActivity
import com.ixrenex.labible.databinding.ActivityBibleReadingBinding
import com.ixrenex.labible.module.read.bean.Chapter
import com.ixrenex.labible.util.dpToPx
import com.ixrenex.labible.util.formatTimeString
import com.ixrenex.labible.util.logDebug
import com.ixrenex.labible.util.singleClick

class BibleReadingActivity : BaseActivity<ActivityBibleReadingBinding>() {

    companion object {

        /**
         * Intent extra keys read back in parseIntent, followed by the ReadingHandler message ids
         * used for the delayed verse, seek bar and timer refreshes.
         */
        private const val BOOK_ID="book_id"
        private const val CHAPTER_ID="chapter_id"
        private const val BOOK_NAME="book_name"
        private const val MES_ID : Int=123
        private const val MES_REFRESH : Int=124
        private const val MES_TIMER : Int =125

        /**
         * Public keys of the result intent, so the caller can read which chapter and verse were
         * reached.
         */
        const val CURRENT_CHAPTER="current_chapter"
        const val CURRENT_VERSE ="current_verse"

       /**
        * Activity start is deferred until readAllData calls back. runCatching catches and drops
        * any exception thrown while building or launching the intent, so a failed launch ends
        * silently.
        */
       fun launch(context : Context, resultLaunch: ActivityResultLauncher<Intent>, chapter: Chapter) {
            BibleAudioDataFactory.getInstance().readAllData {
                runCatching {
                    val intent = Intent(context, BibleReadingActivity::class.java)
                    intent.putExtra(BOOK_ID, chapter.bookId)
                    intent.putExtra(CHAPTER_ID, chapter.id)
                    intent.putExtra(BOOK_NAME, chapter.bookName)
                    resultLaunch.launch(intent)
                }
            }
        }
    }

    private val viewModel by lazy { BibleReadingViewModel.instance() }
    /**
     * Holds every delayed message this screen posts; onDestroy clears it so nothing stays queued
     * after the activity is gone.
     */
    private val handle= ReadingHandler(this)
    /**
     * Fallbacks filled from the launch intent, used to build a Chapter for the download dialog
     * when the view model has no current chapter.
     */
    private var defaultBookName : String=""
    private var defaultBookId : String=""
    /**
     * One full turn per second about the view's own centre, repeating forever at constant speed;
     * shown on the play button while loading and cleared in the other states and in onDestroy.
     */
    private val rotateAnimation= RotateAnimation(
        0f, 360f, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
        RotateAnimation.RELATIVE_TO_SELF, 0.5f
    ).apply {
        duration=1000
        repeatCount= RotateAnimation.INFINITE
        interpolator= LinearInterpolator()
    }
    private val bibleReadingUtil = BibleReadingUtil.getInstance()
    /**
     * Starts with an empty list, so the range checks on rows.size are valid before any data
     * arrives.
     */
    private val rowAdapter : RowAdapter =RowAdapter().apply {
        rows= mutableListOf()
    }
    override fun getInflater(): (LayoutInflater) -> ActivityBibleReadingBinding {
        return ActivityBibleReadingBinding::inflate
    }

    /**
     * Order matters: the adapter is attached and observers registered before parseIntent asks the
     * view model to load rows, and playback starts only after that.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
        parseIntent()
        bibleReadingUtil.startPlay()
    }

    override fun onDestroy() {
        super.onDestroy()
        handle.removeCallbacksAndMessages(null)
        viewBinding.ivChangePlaying.clearAnimation()
    }

    /**
     * Settings, timer and download state may have changed while the screen was hidden, so every
     * label and schedule is rebuilt here.
     */
    override fun onResume() {
        super.onResume()
        findTime()
        refreshSeekBar()
        refreshTimer()
        viewModel.refreshDownload(true)
        viewBinding.soundTypeName.text=viewModel.soundStyleName()
        viewBinding.tvPlaySpeed.text = viewModel.playSpeedString()
        viewModel.oneLooper.value?.let {
            viewBinding.ivOneLooper.setImageResource(if(it) AppResources.drawable.icon_looper_one else
                AppResources.drawable.icon_read_loop)
        }
    }

    /**
     * findCurrentTime gives a delay in ms; only a positive value schedules MES_ID, replacing any
     * pending one. Zero or a negative value leaves nothing scheduled.
     */
    fun findTime() {
        val time = viewModel.findCurrentTime()
        logDebug({ "findTime diff time = $time" })
        if(time>0){
            handle.removeMessages(MES_ID)
            handle.sendEmptyMessageDelayed(MES_ID, time)
        }
    }

    /**
     * Only warns with a toast when there is no active network; the caller goes on to open the
     * download dialog either way.
     */
    private fun havaNetwork() {
        val manager =
            (getSystemService(Context.CONNECTIVITY_SERVICE)) as ConnectivityManager
        manager.activeNetwork?.let {  } ?: Toast.makeText(
            this,
            AppResources.string.no_network, Toast.LENGTH_SHORT
        ).show()
    }

    private fun initData() {
        // Each new row list replaces the adapter's list whole. The result intent is refreshed too,
        // so closing the screen returns the current chapter and verse, always with RESULT_CANCELED
        // as the code.
        viewModel.rowData.observe(this , {
            rowAdapter.rows = it
            rowAdapter.notifyDataSetChanged()
            Intent().let { i ->
                i.putExtra(CURRENT_CHAPTER, viewModel.currentIndex)
                i.putExtra(CURRENT_VERSE, rowAdapter.selectedIndex)
                setResult(RESULT_CANCELED, i)
            }
            findTime()
            refreshSeekBar()
            viewModel.currentChapter?.let {
                viewBinding.toolbar.title =  "${it.bookName} ${it.id}"
            }
        })

        viewModel.currentReadingIndex.observe(this@BibleReadingActivity , {
            val index = it
            // Indices outside the list are ignored: with 5 rows, -1 and 5 both do nothing, and an
            // empty list gives the empty range 0..-1.
            if (index in 0..(rowAdapter.rows.size-1)){
                rowAdapter.selectedIndex = index
                // Rebinding every row redraws both the old and the new selected verse.
                rowAdapter.notifyItemRangeChanged(0, rowAdapter.rows.size)
                scrollList(index)
                Intent().let { i ->
                    i.putExtra(CURRENT_CHAPTER, viewModel.currentIndex)
                    i.putExtra(CURRENT_VERSE, rowAdapter.selectedIndex)
                    setResult(RESULT_CANCELED, i)
                }
            }
        })

        viewModel.oneLooper.observe(this@BibleReadingActivity , {
            viewBinding.ivOneLooper.setImageResource(if(it) AppResources.drawable.icon_looper_one else
                   AppResources.drawable.icon_read_loop)
        })

        viewModel.downloadState.observe(this@BibleReadingActivity , {
            logDebug({ "downloadState = $it" })
            // SUCCESS and DOWNLOADING get their own icons; every other state falls back to the
            // plain download icon. The progress bar shows only while downloading.
            val id = when (it) {
                BibleReadingViewModel.DownloadState.SUCCESS -> {
                    AppResources.drawable.icon_download_success
                }
                BibleReadingViewModel.DownloadState.DOWNLOADING -> {
                    AppResources.drawable.icon_downloading
                }
                else -> {
                    AppResources.drawable.icon_download
                }
            }
            viewBinding.downloadProgress.visibility =
                if (it == BibleReadingViewModel.DownloadState.DOWNLOADING) View.VISIBLE
                else View.INVISIBLE
            viewBinding.ivDownload.setImageResource(id)
        })

         // progress is set before max is checked. max is filled from the download manager's
         // current download count only while it is still zero or less, so a value set by the
         // download dialog is kept.
         viewModel.downloadCount.observe(this@BibleReadingActivity , {
             logDebug({ "downloadCount = $it max = ${viewBinding.downloadProgress.max}" })
             viewBinding.downloadProgress.progress=it
             if(it>=0){
                 viewBinding.downloadProgress.visibility= View.VISIBLE
             }
             if(viewBinding.downloadProgress.max<=0){
                 viewBinding.downloadProgress.max = ExoPlayerFactory.downloadManager.currentDownloads.size
             }
         })

        viewModel.playState.observe(this@BibleReadingActivity , {
            logDebug({ "viewModel.playState.observe $it" })
            // PLAYING restarts the verse and seek bar schedules and shows the playing icon;
            // LOADING spins the loading icon; any other state stops the spin and shows the paused
            // icon.
            when(it){
                BibleReadingUtil.STATE.PLAYING -> {
                    findTime()
                    refreshSeekBar()
                    viewBinding.ivChangePlaying.clearAnimation()
                    viewBinding.ivChangePlaying.setImageResource(
                        AppResources.drawable.icon_playing_oriange)
                }
                BibleReadingUtil.STATE.LOADING -> {
                    viewBinding.ivChangePlaying.setImageResource(
                        AppResources.drawable.icon_play_loading_oriange
                    )
                    viewBinding.ivChangePlaying.startAnimation(rotateAnimation)
                }
                else -> {
                    viewBinding.ivChangePlaying.clearAnimation()
                    viewBinding.ivChangePlaying.setImageResource(
                        AppResources.drawable.icon_paused_oriange
                    )
                }
            }
        })
    }

    private fun initView() {
        viewBinding.apply {
            // The dialog's callback only refreshes the label; the speed itself is applied
            // elsewhere.
            tvPlaySpeed.singleClick {
                BibleReadSettingDialog.show(this@BibleReadingActivity ,
                    BibleReadSettingDialog.SettingStyle.SPEED
                ){ _, _ ->
                    viewBinding.tvPlaySpeed.text =
                        viewModel.playSpeedString()
                }
            }
            toolbar.setTitleColor( Color.WHITE)
            ivDownload.singleClick {
                // A tap while downloading cancels the download; otherwise the download dialog
                // opens, using Chapter(0, defaultBookId, defaultBookName, 0) when no current
                // chapter is set.
                if(viewModel.downloadState.value==BibleReadingViewModel.DownloadState.DOWNLOADING){
                    viewModel.stopDownload()
                } else {
                    havaNetwork()
                    val currentChapter = viewModel.currentChapter
                    BibleReadSettingDialog.show(this@BibleReadingActivity,
                        BibleReadSettingDialog.SettingStyle.DOWNLOAD,
                        currentChapter
                            ?: Chapter(0, defaultBookId, defaultBookName, 0)
                    ){
                        _, finish ->
                         if(finish){
                             // When the dialog confirms, startDownload returns the number of items
                             // to fetch, which becomes the progress bar's max; closing without
                             // confirming stops the download.
                             val startDownload = viewModel.startDownload()
                             logDebug({ "download count = $startDownload" })
                             downloadProgress.max = startDownload
                         } else {
                             viewModel.stopDownload()
                         }
                    }
                }
            }
            ivOneLooper.singleClick { viewModel.changeOneLooper() }
            ivTimer.singleClick {
                BibleReadSettingDialog.show(this@BibleReadingActivity, BibleReadSettingDialog.SettingStyle.TIMER
                ){ _, _ ->
                    refreshTimer()
                }
            }

            ivSoundType.singleClick {
                // Opens with the current sound style selected; the chosen index switches the style
                // and updates its label.
                BibleReadingStyleDialog.show(this@BibleReadingActivity
                    ,bibleReadingUtil.currentSoundStyle){ index ->
                    viewModel.changePlayStyle(index)
                    viewBinding.soundTypeName.text= viewModel.soundStyleName(index)
                }
            }
            ivChangePlaying.singleClick { bibleReadingUtil.switchPlayingState() }
            ivPlayNext.singleClick { viewModel.next() }
            ivPlayPrev.singleClick { viewModel.prev() }
            toolbar.setOnLeftIconClick { finish() }
            recyclerView.adapter = rowAdapter
            recyclerView.layoutManager = LinearLayoutManager(this@BibleReadingActivity)
            recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration(){
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    val get = view.layoutParams as RecyclerView.LayoutParams

                    // Only the first row gets 10 dp above and 20 dp below; the other rows keep the
                    // zero offsets from super.
                    if(get.bindingAdapterPosition ==0) {
                        outRect.top=dpToPx(10 ).toInt()
                        outRect.bottom=dpToPx(20 ).toInt()
                    }
                }
            })
            playSeekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
                override fun onProgressChanged(
                    seekBar: SeekBar,
                    progress: Int,
                    fromUser: Boolean
                ) {
                    // Only user drags seek. refreshSeekBar(false) updates the labels without
                    // posting another MES_REFRESH while the thumb moves.
                    if(fromUser){
                        bibleReadingUtil.seek(progress.toLong())
                        refreshSeekBar(false)
                    }
                }

                // Playback pauses for the drag and resumes on release, when findTime schedules the
                // next verse change again from the new position.
                override fun onStartTrackingTouch(seekBar: SeekBar) {
                    bibleReadingUtil.pause()
                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    bibleReadingUtil.autoPlay()
                    findTime()
                }
            })
        }
    }

    /**
     * Rows load only when the book id is non-empty and the chapter id is 0 or more; otherwise the
     * defaults stay empty and nothing is loaded.
     */
    private fun parseIntent() {
        val bookId = intent.getStringExtra(BOOK_ID)
        var chapterId = intent.getIntExtra(CHAPTER_ID, -1)
        defaultBookName = intent.getStringExtra(BOOK_NAME)?: ""
        if(!bookId.isNullOrEmpty() && chapterId>=0){
            defaultBookId = bookId
            logDebug({ "parseIntent bookId = $bookId , chapterId= $chapterId" })
            viewModel.currentChapter = Chapter(chapterId,bookId, defaultBookName, 0)
            viewModel.loadRowData(bookId, chapterId)
            viewModel.refreshIndex()
            // Chapter ids count from 1, as in the rowData observer's title.
            viewBinding.toolbar.title = "$defaultBookName $chapterId"
        }
    }

    /**
     * Labels and seek bar show the player's current and total time. A new MES_REFRESH is posted
     * one second later only when auto is true and playback is on.
     */
    fun refreshSeekBar(auto:Boolean = true) {
        val total = bibleReadingUtil.total()
        val current = bibleReadingUtil.current()
        viewBinding.apply {
            tvCurrent.text = current.formatTimeString()
            tvTotal.text = total.formatTimeString()
            playSeekbar.max=total.toInt()
            playSeekbar.progress=current.toInt()
        }
        if(auto && viewModel.playing){
            handle.removeMessages(MES_REFRESH)
            handle.sendEmptyMessageDelayed(MES_REFRESH, 1000)
        }
    }

    fun refreshTimer() {
        // playTimer is an absolute time in ms. If it lies 90,000 ms ahead, the remaining time is
        // shown and MES_TIMER is posted again in one second; at zero or below the label is cleared
        // and nothing is posted.
        val offset =bibleReadingUtil.playTimer - System.currentTimeMillis()
        if(offset>0){
            viewBinding.tvTimerTxt.text=offset.formatTimeString()
            handle.removeMessages(MES_TIMER)
            handle.sendEmptyMessageDelayed(MES_TIMER, 1000)
        } else {
            viewBinding.tvTimerTxt.text=""
        }
    }

    // Brings the row to about 30% of the screen height; if it is not laid out yet,
    // jumps to it and tries again shortly after.
    private fun scrollList(index: Int) {
        // Example: a display 2000 px high gives a target of 600 px; a row whose top is at 1400 px
        // is scrolled by 800 px over 200 ms.
        if(index in 0..(rowAdapter.rows.size-1)){
            val height = (windowManager.defaultDisplay.height * 0.3)
            val view = viewBinding.recyclerView
            val findViewHolderForAdapterPosition = view.findViewHolderForAdapterPosition(index)
            val itemView = findViewHolderForAdapterPosition?.itemView
            if(itemView!=null){
                IntArray(2).let {
                    itemView.getLocationOnScreen(it)
                    // A row at y 0 or above the screen counts as not placed yet and takes the
                    // jump-and-retry path.
                    if(it[1]>0){
                        val offset = (it[1] - height).toInt()
                        view.post {
                            view.smoothScrollBy(0, offset, LinearInterpolator(), 200)
                        }
                        return
                    }
                }
            }
            // The retry runs after 100 ms and goes on until the row is laid out on screen or the
            // index falls out of range.
            view.scrollToPosition(index)
            view.postDelayed({
                scrollList(index)
             },100)
        }
    }

}
