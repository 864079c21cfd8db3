/*
 * Wraps a Fetch2 Download in one sealed subclass per state change, so a when over DownloadEvent
 * can cover every case; only Error and Progress carry extra data.
 */
package qualarel.com.zumbacommons.download.helpers

import com.tonyodev.fetch2.Download

sealed class DownloadEvent(val download: Download) {
    class Completed(download: Download) : DownloadEvent(download)
    class Error(download: Download, val error: com.tonyodev.fetch2.Error, val throwable: Throwable?) :
            DownloadEvent(download)

    class Progress(download: Download, val progress: Float) : DownloadEvent(download)
    class Removed(download: Download) : DownloadEvent(download)
    class Canceled(download: Download) : DownloadEvent(download)
    class Queued(download: Download) : DownloadEvent(download)
}
