/*
 * Builds ExoPlayer instances and progressive media sources for a URI, and maps ExoPlayer's integer
 * playback states onto the shared PlaybackState enum.
 */
package qualarel.com.zumbacommons.audio.utils

import android.content.Context
import android.net.Uri

import qualarel.com.zumbacommons.audio.players.PlaybackState

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory

class ExoPlayerHelper {
    fun simpleInstance(context: Context): SimpleExoPlayer {
        return SimpleExoPlayer.Builder(context).setTrackSelector(DefaultTrackSelector(context)).build()
    }

    fun simpleMediaSource(context: Context, uri: Uri): MediaSource {
        // The package name is passed as the user agent of the data source factory.
        return ProgressiveMediaSource.Factory(DefaultDataSourceFactory(context, context.packageName))
            .createMediaSource(MediaItem.fromUri(uri))

    }

    fun mapToCommonState(playerState: Int): PlaybackState {
        return when (playerState) {
            Player.STATE_ENDED -> PlaybackState.ENDED
            Player.STATE_BUFFERING -> PlaybackState.BUFFERING
            Player.STATE_READY -> PlaybackState.READY
            // Any integer outside the four known ExoPlayer states also maps to IDLE.
            Player.STATE_IDLE -> PlaybackState.IDLE
            else -> PlaybackState.IDLE
        }
    }
}
