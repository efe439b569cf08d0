/*
 * Shows a bottom-anchored dialog with one of three panels chosen by SettingStyle: a playback-speed
 * scale, a sleep-timer scale with a live countdown, or a download panel for a chapter's book.
 * onCreate inflates the binding and calls initView, which sets up the chosen panel. For the
 * download panel only, onStart attaches a network callback and a download listener, and onStop
 * detaches them. Those helpers write into styleBinding and the downloading flag, which the click
 * handler, refreshDownloadBtn and downloadSuccess also read. Each change the user makes is
 * reported through valueChangeListen.
 */
package com.ixrenex.labible.player

import android.app.Dialog
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.ixrenex.labible.AppResources
import com.ixrenex.labible.databinding.DialogBibleReadSettingBinding
import com.ixrenex.labible.module.read.bean.Chapter
import com.ixrenex.labible.util.formatTimeString
import com.ixrenex.labible.util.logDebug
import com.ixrenex.labible.util.safeCatchShow
import com.ixrenex.labible.util.singleClick

class BibleReadSettingDialog(
    context: Context,
    val type: SettingStyle,
    val chapter: Chapter? = null
) : Dialog(context, AppResources.style.DialogFragment) {
    private val bibleReadingUtil = BibleReadingUtil.instance
    private val networkCallback = BibleReadSettingDialogNetworkCallback(this)
    /**
     * Shared with the download listener, which resets it from the manager's idle state; true means
     * the button reads Stop and the progress bar is visible.
     */
    internal var downloading: Boolean = false
    /**
     * Null until onCreate inflates it; every access goes through ?., so calls made before then
     * change nothing on screen.
     */
    internal var styleBinding: DialogBibleReadSettingBinding? = null
    private var downloadListener = BibleReadSettingDialogDownloadListener(this)
    /**
     * refreshTimer schedules message 1 on this handler once a second while a timer is running.
     */
    private val handle = TimerHandler(this)
    /**
     * For DOWNLOAD the Boolean is the new downloading state; SPEED and TIMER always pass true.
     */
    var valueChangeListen: ((type: SettingStyle, changeValue: Boolean) -> Unit)? = null

    /**
     * Fills the download panel from the pair returned for the book: the first element's entries
     * are queued one by one with downloadUrl, and the second is a byte count shown as whole
     * megabytes, so 1,572,864 becomes 1 MB through integer division.
     */
    private fun downloadInfo(bookName: String) {
        val downloadInfo = BibleReadingUtil.instance.downloadInfo(bookName)
        downloadInfo?.let { (first, second) ->
            val fileSize = second / 1024 / 1024
            styleBinding?.apply {
                downloadProgress.progress = 0
                // One progress step per entry; the download listener adds 1 for each completed
                // download.
                downloadProgress.max = first.size
                // With nothing left to queue, the panel shows the totals from allDownloadInfo and
                // switches to the finished view; it stops early if those totals are null.
                if (first.isEmpty()) {
                    val allDownloadInfo = BibleReadingUtil.instance.allDownloadInfo(bookName) ?: return
                    downloadChapterCount.text = "${allDownloadInfo.first.size} Chapters"
                    downloadFileSize.text = "${allDownloadInfo.second / 1024 / 1024} MB"
                    downloadSuccess()
                } else {
                    downloadChapterCount.text = "${first.size} Chapters"
                    downloadFileSize.text = "$fileSize MB"
                    // Toggles between pausing and resuming the shared download manager, flipping
                    // downloading to match.
                    tvStartDownload.singleClick {
                        if (downloading) {
                            tvStartDownload.setText(AppResources.string.download)
                            ExoPlayerFactory.downloadManager.pauseDownloads()
                            // A null id applies the stop reason to every download, and 0 clears
                            // it, so only pauseDownloads holds them back.
                            ExoPlayerFactory.downloadManager.setStopReason(null, 0)
                            downloading = false
                        } else {
                            downloading = true
                            tvStartDownload.setText(AppResources.string.stop)
                            downloadProgress.visibility = View.VISIBLE
                            first.forEach {
                                bibleReadingUtil.downloadUrl(it)
                            }
                            ExoPlayerFactory.downloadManager.resumeDownloads()
                        }
                        // Runs after either branch, so the listener receives the state that was
                        // just set.
                        valueChangeListen?.invoke(SettingStyle.DOWNLOAD, downloading)
                    }
                }
            }
        }
    }

    /**
     * Hides the progress bar and the button and shows the done icon; called for the empty case,
     * the full progress bar and refreshDownloadBtn.
     */
    fun downloadSuccess() {
        styleBinding?.downloadProgress?.visibility = View.GONE
        styleBinding?.tvStartDownload?.visibility = View.GONE
        styleBinding?.ivDownloadSuccess?.visibility = View.VISIBLE
    }

    private fun initView() {
        styleBinding?.apply {
            when (type) {
                SettingStyle.DOWNLOAD -> {
                    settingTitle.setText(AppResources.string.download)
                    settingState.text = ""
                    wifiStateIv.visibility = View.VISIBLE
                    clDownloadInfo.visibility = View.VISIBLE
                    linearScale.visibility = View.GONE
                    logDebug({ downloadIdleState() })
                    chapter?.bookName?.let {
                        downloadBookName.text = it
                        downloadInfo(it)
                    }
                    // Downloads may still be running from an earlier visit, so the flag starts
                    // from whether the manager is busy.
                    downloading = !ExoPlayerFactory.downloadManager.isIdle
                    refreshDownloadBtn()
                }

                SettingStyle.SPEED -> {
                    settingTitle.setText(AppResources.string.speed)
                    settingState.text = ""
                    wifiStateIv.visibility = View.GONE
                    clDownloadInfo.visibility = View.GONE
                    downloadProgress.visibility = View.GONE
                    linearScale.visibility = View.VISIBLE
                    val speed = bibleReadingUtil.speed
                    linearScale.lineScaleData(2f, 0.5f, 0.1f, 5, speed, "%.1fx")
                    // The label uses one decimal place, so a speed of 1.5 reads "1.5x".
                    settingState.text = String.format("%.1fx", speed)
                    // Each move applies the new speed to playback, updates the label and reports
                    // the change.
                    linearScale.valueListener = { upValue, doubleValue ->
                        bibleReadingUtil.changePlaySpeed(doubleValue)
                        settingState.text =
                            String.format("%.1fx", doubleValue)
                        valueChangeListen?.invoke(type, true)
                    }
                }

                SettingStyle.TIMER -> {
                    settingTitle.setText(AppResources.string.timer)
                    settingState.text = ""
                    wifiStateIv.visibility = View.GONE
                    clDownloadInfo.visibility = View.GONE
                    downloadProgress.visibility = View.GONE
                    linearScale.visibility = View.VISIBLE
                    val timerMinute = bibleReadingUtil.timerSetting
                    // The timer setting is in minutes.
                    linearScale.lineScaleData(60f, 0f, 5f, 6, timerMinute.toFloat())
                    linearScale.valueListener = { upValue, doubleValue ->
                        val minute = doubleValue.toInt()
                        bibleReadingUtil.changePlayTimer(minute)
                        settingState.text = "$minute"
                        valueChangeListen?.invoke(type, true)
                        refreshTimer()
                    }
                    refreshTimer()
                }
            }
        }
    }

    /**
     * Matches the button text and the progress bar to downloading, then decides between the button
     * and the finished view.
     */
    fun refreshDownloadBtn() {
        styleBinding?.downloadProgress?.visibility = if (downloading) View.VISIBLE else View.GONE
        styleBinding?.tvStartDownload?.setText(
            if (downloading) AppResources.string.stop else AppResources.string.download
        )
        styleBinding?.downloadProgress?.apply {
            // Only an unfinished bar keeps the button visible; max 5 and progress 5, or a max of
            // 0, both lead to downloadSuccess.
            if (max > 0 && progress < max) {
                styleBinding?.tvStartDownload?.visibility = View.VISIBLE
            } else {
                downloadSuccess()
            }
        }
    }

    fun refreshTimer() {
        val playTimer = bibleReadingUtil.playTimer
        // playTimer holds an end time in epoch milliseconds, so an end time 90,000 ms ahead gives
        // a timeLeft of 90000.
        val timeLeft = playTimer - System.currentTimeMillis()
        // Zero or negative means the timer is unset or has run out, shown as off.
        if (timeLeft > 0) {
            styleBinding?.settingState?.text = formatTimeString(timeLeft)
            // Re-posts itself every second to keep the countdown text current
            handle.removeMessages(1)
            handle.sendEmptyMessageDelayed(1, 1000)
        } else {
            styleBinding?.settingState?.setText(AppResources.string.off)
        }
    }

    private fun downloadIdleState() = "ExoPlayerFactory.downloadManager.isIdle = " +
            "${ExoPlayerFactory.downloadManager.isIdle}"


    /**
     * Registers or unregisters the same callback instance, so the calls in onStart and onStop must
     * stay paired.
     */
    private fun wifiState(remove: Boolean = false) {
        val networkManager = context.getSystemService(ConnectivityManager::class.java) as ConnectivityManager
        if (remove) {
            networkManager.unregisterNetworkCallback(networkCallback)
        } else {
            networkManager.registerDefaultNetworkCallback(networkCallback)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        styleBinding = DialogBibleReadSettingBinding.inflate(layoutInflater)
        styleBinding?.root?.let { setContentView(it) }
        // The window is made full width and anchored to the bottom after its content is set.
        window?.attributes?.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            gravity = Gravity.BOTTOM
        }
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        // Must follow the inflation above, since initView writes into styleBinding.
        initView()
    }

    /**
     * The network callback and the download listener are attached only while a download dialog is
     * started, and onStop removes them.
     */
    override fun onStart() {
        super.onStart()
        if (type == SettingStyle.DOWNLOAD) {
            wifiState()
            ExoPlayerFactory.downloadManager.addListener(downloadListener)
        }
    }

    override fun onStop() {
        super.onStop()
        if (type == SettingStyle.DOWNLOAD) {
            wifiState(remove = true)
            ExoPlayerFactory.downloadManager.removeListener(downloadListener)
        }
    }

    companion object {
        /**
         * Builds the dialog, sets the change callback and shows it through safeCatchShow.
         */
        fun show(
            context: Context,
            type: SettingStyle,
            chapter: Chapter? = null,
            valueChange: ((type: SettingStyle, changeValue: Boolean) -> Unit)? = null
        ) {
            val bibleReadSettingDialog = BibleReadSettingDialog(context, type, chapter)
            bibleReadSettingDialog.valueChangeListen = valueChange
            bibleReadSettingDialog.safeCatchShow()
        }
    }

    enum class SettingStyle {
        TIMER,
        SPEED,
        DOWNLOAD
    }
}
