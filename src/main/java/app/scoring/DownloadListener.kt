package app.scoring

import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager
import io.reactivex.rxjava3.core.FlowableEmitter

/**
 * Forwards every change of a download of the challenge videos' download manager (progress, state,
 * removal) to [emitter], as the bytes downloaded so far of the changed [Download].
 */
class DownloadListener(val emitter: FlowableEmitter<Long>) : DownloadManager.Listener {

    override fun onDownloadChanged(downloadManager: DownloadManager, download: Download, finalException: Exception?) {
        emitter.onNext(download.bytesDownloaded)
    }

    override fun onDownloadRemoved(downloadManager: DownloadManager, download: Download) {
        emitter.onNext(download.bytesDownloaded)
    }
}
