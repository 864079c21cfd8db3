// Stand-in for the unserved androidx.media3:media3-exoplayer-hls library: only the members that the app calls
// (app/cache/MappingFunction.kt kind 1) and that media3's DefaultMediaSourceFactory calls on the factory it finds by
// name for an HLS item (content type 2). It plays nothing: it reads no playlist and loads no segment, and it has no
// live, subtitle, DRM or chunkless handling (the factory's settings are taken and dropped).
package androidx.media3.exoplayer.hls

import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.TransferListener
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider
import androidx.media3.exoplayer.source.BaseMediaSource
import androidx.media3.exoplayer.source.MediaPeriod
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.upstream.Allocator
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy
import java.io.IOException

/**
 * An HLS source that never prepares: it publishes no timeline, and the player's check for a preparation error gets an
 * IOException, which media3 reports to the player's listeners as a PlaybackException (ERROR_CODE_IO_UNSPECIFIED), as it
 * does for a playlist that fails to load.
 */
class HlsMediaSource private constructor(private val mediaItem: MediaItem) : BaseMediaSource() {

    override fun getMediaItem(): MediaItem = mediaItem

    override fun prepareSourceInternal(mediaTransferListener: TransferListener?) = Unit

    override fun maybeThrowSourceInfoRefreshError() {
        throw IOException("HLS is not supported here: " + mediaItem.localConfiguration?.uri)
    }

    /** Never called: with no timeline the player asks for no period. */
    override fun createPeriod(id: MediaSource.MediaPeriodId, allocator: Allocator, startPositionUs: Long): MediaPeriod =
        throw UnsupportedOperationException("HlsMediaSource has no periods")

    override fun releasePeriod(mediaPeriod: MediaPeriod) = Unit

    override fun releaseSourceInternal() = Unit

    /** Built by the app, or by DefaultMediaSourceFactory through this constructor, looked up by name. */
    class Factory(@Suppress("UNUSED_PARAMETER") dataSourceFactory: DataSource.Factory) : MediaSource.Factory {

        fun setAllowChunklessPreparation(allowChunklessPreparation: Boolean): Factory = this

        override fun setDrmSessionManagerProvider(drmSessionManagerProvider: DrmSessionManagerProvider): Factory = this

        override fun setLoadErrorHandlingPolicy(loadErrorHandlingPolicy: LoadErrorHandlingPolicy): Factory = this

        override fun getSupportedTypes(): IntArray = intArrayOf(C.CONTENT_TYPE_HLS)

        override fun createMediaSource(mediaItem: MediaItem): HlsMediaSource = HlsMediaSource(mediaItem)
    }
}
