/*
 * Bridges tracks to the Google Cast framework. It lazily obtains the shared CastContext, builds
 * queue items (metadata, then media info, then an autoplaying item) and ends the current session.
 * If the context cannot be obtained, the player factory and session lookups return null, and
 * closeSession does nothing.
 */
package qualarel.com.zumbacommons.cast

import android.content.Context
import android.net.Uri
import qualarel.com.zumbacommons.audio.model.AudioTrack
import qualarel.com.zumbacommons.audio.players.cast.customcast.CustomCastPlayer
import qualarel.com.zumbacommons.extensions.ifNullOrEmpty
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.MediaQueueItem
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.common.images.WebImage

internal class CastHelper(context: Context) {

    /**
     * Any exception from getSharedInstance is swallowed and turned into null, so callers must
     * handle a missing context.
     */
    private val castContext: CastContext? by lazy {
        try {
            CastContext.getSharedInstance(context)
        } catch (e: Exception) {
            null
        }
    }

    fun createCastPlayer() =
        castContext?.let { context -> CustomCastPlayer(context) }

    fun createQueueItems(track: AudioTrack, url: String): MediaQueueItem {
        val metadata = createMetadata(track)
        val mediaInfo = createMediaInfo(track, url, metadata)

        return MediaQueueItem
            .Builder(mediaInfo)
            .setAutoplay(true)
            .build()
    }

    fun createMediaInfo(track: AudioTrack, url: String, metadata: MediaMetadata): MediaInfo =
        MediaInfo.Builder(url)
            .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
            .setMetadata(metadata)
            .setContentType(MIME_TYPE_AUDIO)
            .setStreamDuration(track.musicMeta.durationMs)
            .build()

    fun createMetadata(track: AudioTrack): MediaMetadata {
        val metadata = MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE)
        metadata.putString(MediaMetadata.KEY_TITLE, track.musicMeta.name)
        metadata.putString(KEY_SOURCE_ID, track.id)
        // The image goes through ifNullOrEmpty with the default cover URI as the fallback, so a
        // WebImage is always added.
        val picUrl = track.musicMeta.image.ifNullOrEmpty(DEFAULT_COVER_ART_URI)
        metadata.addImage(WebImage(Uri.parse(picUrl)))
        return metadata
    }

    fun getRemoteMediaClient() =
        sessionManager()?.currentCastSession?.remoteMediaClient

    fun closeSession() {
        // The session is ended only while a remote media client exists. A session already
        // disconnecting is left alone, so the end request is not sent twice.
        if (isCastingLive()) {
            if (currentCastSession()?.isDisconnecting == true) {
                return
            }
            // Passing true also asks the receiver to stop casting.
            sessionManager()?.endCurrentSession(true)
        }
    }

    private fun sessionManager() = castContext?.sessionManager

    private fun isCastingLive() = getRemoteMediaClient() != null

    private fun currentCastSession() = sessionManager()?.currentCastSession

    companion object {
        private const val MIME_TYPE_AUDIO: String = "audio/mpeg"
        private const val DEFAULT_COVER_ART_URI: String = "https://media.example/uploads/default-album-cover.jpg"
        private const val KEY_SOURCE_ID: String = "source_id"
    }
}
