/*
 * Passes the call's playlist id, then the constructor's, to the worker's reportProgress.
 */
package app.download

import qualarel.com.zumbacommons.download.MusicDownloadWorker

class DownloadRetryCoroutine(
    private val worker: MusicDownloadWorker,
    private val playlistId: Long,
) {
    suspend operator fun invoke(playlistId: Long) {
        worker.reportProgress(playlistId, this.playlistId)
    }
}
