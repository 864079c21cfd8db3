// Stand-in for the unserved androidx.media3:media3-exoplayer-hls library's downloader, which media3's
// DefaultDownloaderFactory looks up by name for an HLS request (content type 2) and builds through this constructor.
// It downloads nothing: it reads no playlist, stores no segment and reports no progress.
package androidx.media3.exoplayer.hls.offline

import androidx.media3.common.MediaItem
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.offline.Downloader
import java.io.IOException
import java.util.concurrent.Executor

/**
 * An HLS downloader whose every download fails with an IOException: media3's DownloadManager retries it as it does a
 * failed playlist load, then marks the download failed and tells its listeners, with the exception as the cause.
 */
@Suppress("UNUSED_PARAMETER")
class HlsDownloader(
    private val mediaItem: MediaItem,
    cacheDataSourceFactory: CacheDataSource.Factory,
    executor: Executor,
) : Downloader {

    override fun download(progressListener: Downloader.ProgressListener?) {
        throw IOException("HLS is not supported here: " + mediaItem.localConfiguration?.uri)
    }

    override fun cancel() = Unit

    /** Nothing was stored, so nothing is removed. */
    override fun remove() = Unit
}
