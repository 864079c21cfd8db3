package castactions

import android.net.Uri
import androidx.media3.cast.CastPlayer
import androidx.media3.common.MimeTypes
import app.cast.listener.PlaybackController
import app.video.VideoTrack
import common.MediaItems

/**
 * The actions of a cast [PlaybackController]; [kind] selects which one runs.
 */
class CastTriggerActions(val controller: PlaybackController, val kind: Int) : (Any?) -> Any? {

    override fun invoke(item: Any?): Any? = when (kind) {
        // The cast player's prepare: the track's video is loaded on the receiver of the player's cast session.
        27 -> {
            val pair = item as Pair<*, *>
            val videoTrack = pair.first as VideoTrack
            val forceReload = pair.second as Boolean
            val video = videoTrack.video

            controller.setVideoTrack(videoTrack)

            // The receiver gets every video as HLS, as CastHelper declares it.
            val mediaItem = MediaItems.fromVideo(Uri.parse(video.videoUrl), video).buildUpon()
                .setMimeType(MimeTypes.APPLICATION_M3U8)
                .build()
            val player = controller.exoPlayer as CastPlayer
            player.setMediaItem(mediaItem)
            player.prepare()

            // As on the local player, only a forced reload seeks to the track's start position.
            if (forceReload) {
                player.seekTo(videoTrack.startPosition)
            }
            Unit
        }
        else -> throw IllegalArgumentException("Unknown cast action kind $kind")
    }
}
