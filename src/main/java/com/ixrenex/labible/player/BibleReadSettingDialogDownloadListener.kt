/*
 * Reacts to the shared download manager while a download dialog is open. Each completed download
 * advances the dialog's progress bar by one and switches it to the finished view once it reaches
 * its maximum. When the manager goes idle, the listener recomputes the dialog's downloading flag
 * and refreshes its button.
 */
package com.ixrenex.labible.player

import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import com.ixrenex.labible.util.logDebug

class BibleReadSettingDialogDownloadListener(private val dialog: BibleReadSettingDialog) :
    DownloadManager.Listener {
    override fun onDownloadChanged(
        downloadManager: DownloadManager,
        download: Download,
        finalException: Exception?
    ) {
        super.onDownloadChanged(downloadManager, download, finalException)
        // The rewritten id is used only in the debug message below.
        val url = download.request.id
            .replace("male", "mmmm")
            .replace("https", "-")
            .replace("female", "fffff")
        logDebug({ downloadManager.DownloadMessage(url, download) })
        when (download.state) {
            Download.STATE_COMPLETED -> {
                dialog.styleBinding?.downloadProgress?.apply {
                    progress += 1
                    // Covers the last completion, for example progress 4 to 5 against a max of 5.
                    if (progress >= max) {
                        dialog.downloadSuccess()
                    }
                }
            }
        }
    }

    override fun onIdle(downloadManager: DownloadManager) {
        super.onIdle(downloadManager)
        logDebug({ onIdle() })
        dialog.downloading = !downloadManager.isIdle
        dialog.refreshDownloadBtn()
    }

    private fun DownloadManager.DownloadMessage(
        url: String,
        download: Download
    ) = "onDownloadChanged download size = ${currentDownloads.size} $url " +
            "state = ${download.state}"

    private fun onIdle() = "onIdle"
}
