package app.exoplayer

import android.content.Context
import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource

/**
 * The players and sources of the app's short clips: sound effects, tips, choreo steps.
 */
object ExoPlayers {

    /** A player with the default renderers, track selector and load control. */
    @JvmStatic
    fun newPlayer(context: Context): ExoPlayer = ExoPlayer.Builder(context).build()

    /** A source that plays [uri] as a single progressive file (local or http). */
    @JvmStatic
    fun progressiveSource(context: Context, uri: Uri): MediaSource =
        ProgressiveMediaSource.Factory(DefaultDataSource.Factory(context))
            .createMediaSource(MediaItem.fromUri(uri))
}
