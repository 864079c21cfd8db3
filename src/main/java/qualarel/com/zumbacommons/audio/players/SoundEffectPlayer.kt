/*
 * Plays one sound effect on its own ExoPlayer, timed against the main player's playback position.
 * On construction it subscribes to three sources. The effect's URI, first value only, prepares the
 * player. The main player's position starts or rewinds the effect, and the main player's pause
 * events pause it. All three subscriptions sit in one CompositeSubscription that release() cancels
 * before releasing the ExoPlayer.
 */
package qualarel.com.zumbacommons.audio.players

import android.content.Context
import android.net.Uri
import qualarel.com.zumbacommons.audio.interfaces.SoundEffectUriProvider
import qualarel.com.zumbacommons.audio.model.SongOption
import qualarel.com.zumbacommons.audio.utils.ExoPlayerHelper
import qualarel.com.zumbacommons.audio.utils.Logger
import com.google.android.exoplayer2.SimpleExoPlayer
import rx.subscriptions.CompositeSubscription

class SoundEffectPlayer(private val soundEffect: SongOption.SoundEffect,
                        mainPlayer: Player,
                        private val context: Context,
                        soundEffectProvider: SoundEffectUriProvider,
                        private val logger: Logger) {

    private val player: SimpleExoPlayer = ExoPlayerHelper().simpleInstance(context)

    /**
     * These subscriptions start as soon as the object is built. take(1) means any later URI from
     * the provider is ignored, so the effect is prepared at most once.
     */
    private val subscriptions = CompositeSubscription(
            soundEffectProvider.soundEffectUri(soundEffect.id)
                    .take(1)
                    .subscribe { uri ->
                        preparePlayer(uri)
                    },
            mainPlayer.events.playbackObservable.subscribe { currentPlaybackMs ->
                playEffectIfNeeded(currentPlaybackMs)
            },
            mainPlayer.events.trackPausedObservable.subscribe { pause() }
    )

    /**
     * With startPositionMs 10000 and an effect 3000 ms long, a main position of 11000 starts the
     * effect if it is not already set to play. A position of 5000, while the effect is playing or
     * has moved past 0, stops it and seeks to 0, so it starts from its beginning when playback
     * reaches 10000 again after a seek back. A position of 14000 matches neither branch and
     * changes nothing.
     */
    private fun playEffectIfNeeded(currentPlaybackMs: Long) {
        if (canPlayEffect(soundEffect, currentPlaybackMs)) {
            player.playWhenReady = true
            logger.log(TAG, "playing effect with id: ${soundEffect.id} which should start in: ${soundEffect.startPositionMs} on playback: ${currentPlaybackMs / 1000}s")
        } else if (currentPlaybackMs < soundEffect.startPositionMs &&
                (player.playWhenReady || player.currentPosition > 0)) {
            player.playWhenReady = false
            player.seekTo(0)
        }
    }

    // The effect plays only while the main playback is inside the effect's time window and it is not already playing.
    private fun canPlayEffect(soundEffect: SongOption.SoundEffect, currentPlaybackMs: Long): Boolean {
        return soundEffect.startPositionMs.let { position ->
            currentPlaybackMs >= position &&
                    currentPlaybackMs < position + player.duration &&
                    !player.playWhenReady
        }
    }

    private fun pause() {
        logger.log(TAG, "pause")
        player.playWhenReady = false
    }

    private fun preparePlayer(url: String) {
        logger.log(TAG, "preparing sound effect with id: ${soundEffect.id} and uri: $url and with startTime: ${soundEffect.startPositionMs}")
        // playWhenReady is cleared before prepare so loading the media does not start the sound;
        // playback begins only from playEffectIfNeeded.
        player.playWhenReady = false
        player.prepare(ExoPlayerHelper().simpleMediaSource(context, Uri.parse(url)))
        player.volume = 1.0f
    }

    fun release() {
        // The subscriptions are cancelled before the ExoPlayer is released, so no later position
        // or pause event reaches a released player.
        subscriptions.unsubscribe()
        player.release()
    }

    companion object {
        private val TAG = SoundEffectPlayer::class.java.simpleName
    }
}
