/*
 * Callback for a SoundEffectSession, with behavior chosen by index. Index 0 receives the effect's
 * URI string and loads it, paused, into the session's ExoPlayer at the parent player's volume,
 * then attaches a PlayerListener. Any other index receives the parent playback position in
 * milliseconds and starts the effect when that position falls inside the effect's time window.
 */
package app.injection

import android.net.Uri
import app.feed.PlayerListener
import androidx.media3.common.MediaItem
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy
import androidx.media3.extractor.DefaultExtractorsFactory

class SoundEffectPlayer(
    val session: SoundEffectSession,
    val index: Int
) : Function1<Any?, Unit> {

    override fun invoke(arg: Any?) {
        when (index) {
            0 -> {
                val effectUri = arg as String

                val logWith = with(session) {
                    "preparing sound effect with id: ${soundEffect.id} and uri: $effectUri and with startTime: ${soundEffect.startPositionMs}"
                }
                session.logger.debug(SoundEffectSession.TAG, logWith)

                val exoPlayer = session.exoPlayer
                // Stays paused while preparing; the position branch switches playWhenReady on once
                // the window is reached.
                exoPlayer.playWhenReady = false

                val uri = Uri.parse(effectUri)
                val context = session.context

                // Progressive media source for the effect uri, with a DRM session only when the item asks for one
                val dataSourceFactory = DefaultDataSource.Factory(context)
                val extractorsFactory = DefaultExtractorsFactory()
                val loadErrorHandlingPolicy = DefaultLoadErrorHandlingPolicy()
                val mediaItem = MediaItem.fromUri(uri)
                // The factory's default DRM provider (the inlined block) gives items without a DRM configuration no DRM session.
                val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory)
                    .setLoadErrorHandlingPolicy(loadErrorHandlingPolicy)
                    .setContinueLoadingCheckIntervalBytes(1048576)
                    .createMediaSource(mediaItem)

                exoPlayer.setMediaSource(mediaSource)
                exoPlayer.prepare()
                // The volume is copied from the parent once, at preparation.
                exoPlayer.volume = session.parentPlayer.getVolume()

                exoPlayer.addListener(PlayerListener(session, 1))
            }

            else -> {
                val startTime = arg as Long

                val holder = session.holder
                val effectPlayer = holder.soundEffectExoPlayer
                val startPosition = holder.soundEffect.startPositionMs
                // The window runs from the effect's start offset for the effect's duration; for
                // example, a start of 5000 and a duration of 2000 cover 5000 to 6999, since until
                // excludes the end.
                val endPosition = holder.soundEffect.startPositionMs + effectPlayer.duration

                val intRange = startPosition until endPosition

                // Start the effect once the parent playback reaches its window
                if (startTime in intRange) {
                    // Requires the effect player not yet set to play and the parent player set to
                    // play; while the parent is paused, the effect waits even inside its window.
                    if (!effectPlayer.playWhenReady && holder.parentPlayer.player.playWhenReady) {
                        session.exoPlayer.playWhenReady = true

                        val logWith = with(session) {
                            "playing effect with id: ${soundEffect.id} which should start in: ${soundEffect.startPositionMs} on playback: ${startTime / 1000}s"
                        }
                        session.logger.debug(SoundEffectSession.TAG, logWith)
                    }
                }
            }
        }
    }
}
