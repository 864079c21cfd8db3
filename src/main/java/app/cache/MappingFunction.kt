/*
 * Runs one of several small conversions, chosen by the integer kind, against a captured source
 * object, and casts both that source and each incoming item to the types the chosen kind expects.
 * Depending on the kind, it pairs a connection type with a nullable flag, returns a captured
 * stream, pushes a flag into a relay, resolves an audio stream, or rebuilds and prepares the
 * player for a video track. Any other kind throws IllegalArgumentException.
 */
package app.cache

import qualarel.com.zumbacommons.extensions.mapSuccess
import player.source.AudioTrackSource
import audiotracks.TrackMapper
import app.category.CategoryStateHolder
import com.meldetor.player.audio.model.AudioTrack
import app.feedback.ConnectionType
import android.net.Uri
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.dash.DashMediaSource
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import app.cast.listener.PlaybackController
import app.video.VideoTrack
import common.MediaItems
import network.http.HttpDataSourceFactory

/**
 * Groups several small mapping functions; [kind] selects which one runs on the captured [source].
 */
class MappingFunction(val source: Any?, val kind: Int) : (Any?) -> Any? {
    /**
     * The casts are unchecked against kind, so a mismatched item or source throws at call time.
     */
    override fun invoke(item: Any?): Any? {
        return when (kind) {
            7 -> {
                // The result is a Pair of the captured Boolean, which may be null, and the item.
                val type = item as ConnectionType
                (source as Boolean?) to type
            }
            // The captured stream itself, whatever the item (flatMap onto it).
            8 -> source as io.reactivex.rxjava3.core.Observable<*>
            13 -> {
                // Returns Unit; the flag is only forwarded to the relay.
                val enabled = item as Boolean
                (source as CategoryStateHolder).stateRelay.accept(enabled)
                Unit
            }
            16 -> {
                val pair = item as Pair<*, *>
                val audioTrack = pair.first as AudioTrack
                // The pair's Boolean goes in as the third argument, and the second argument is
                // always false.
                val forceStall = pair.second as Boolean
                (source as AudioTrackSource).resolveStream(audioTrack, false, forceStall)
                    .mapSuccess(TrackMapper(audioTrack, 2))
            }
            1 -> {
                val pair = item as Pair<*, *>
                val videoTrack = pair.first as VideoTrack
                val forceReload = pair.second as Boolean

                val playbackController = source as PlaybackController

                (playbackController.dataSourceFactory as HttpDataSourceFactory).createdClients.clear()
                val dataSourceFactory = playbackController.dataSourceFactory as HttpDataSourceFactory

                val uri = Uri.parse(videoTrack.video.videoUrl)
                val video = videoTrack.video
                // The source type comes from the last path segment, for example "master.m3u8"
                // gives HLS and "manifest.mpd" gives DASH; anything else, including a null
                // segment, gives progressive.
                val mediaSource: MediaSource = if (uri.lastPathSegment?.endsWith(".m3u8") == true) {
                    val factory = HlsMediaSource.Factory(dataSourceFactory)
                    factory.setAllowChunklessPreparation(true)
                    factory.createMediaSource(MediaItems.fromVideo(uri, video))
                } else if (uri.lastPathSegment?.endsWith(".mpd") == true) {
                    DashMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItems.fromVideo(uri, video))
                } else {
                    ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItems.fromVideo(uri, video))
                }

                playbackController.setVideoTrack(videoTrack)

                val player = playbackController.exoPlayer as ExoPlayer
                player.setMediaSource(mediaSource)
                // setMediaSource resets the position to the default, so without the seek below
                // playback starts from the beginning.
                player.prepare()

                if (forceReload) {
                    player.seekTo(videoTrack.startPosition)
                }
                Unit
            }
            else -> throw IllegalArgumentException("Unknown mapping kind $kind")
        }
    }
}
