package app.injection

import android.content.Context
import androidx.media3.exoplayer.ExoPlayer
import api.error.Logger2
import app.audio.playback.AudioTrackPlayer
import app.exoplayer.ExoPlayers
import app.player.SoundEffectsDaoHolder
import com.meldetor.player.audio.model.SongOption
import com.qualarel.zumba.utils.SoundEffect
import interop.toV1Observable
import io.reactivex.rxjava3.core.BackpressureStrategy
import rx.Scheduler
import rx.Subscription
import rx.subscriptions.CompositeSubscription

/**
 * One sound effect of the track AudioTrackPlayer plays: its own ExoPlayer, prepared from the
 * effect's uri (SoundEffectPlayer kind 0, the first uri only), started while the parent player's
 * position is inside the effect's window (kind 1) and paused when the parent stops playing.
 * AudioTrackPlayer unsubscribes [subscription] and releases [player] when the track changes.
 */
class SoundEffectSession(
    val soundEffect: SongOption.SoundEffect,
    val parentPlayer: AudioTrackPlayer,
    val context: Context,
    soundEffectProvider: SoundEffectsDaoHolder,
    uiScheduler: Scheduler,
    val logger: Logger2,
) {
    val exoPlayer: ExoPlayer = ExoPlayers.newPlayer(context)
    val player: ExoPlayer get() = exoPlayer
    val holder = SoundEffectHolder(soundEffect, parentPlayer, exoPlayer)

    val subscription: Subscription

    init {
        @Suppress("UNCHECKED_CAST")
        val effects = soundEffectProvider.soundEffectsDao.soundEffectsObservable as io.reactivex.rxjava3.core.Observable<List<SoundEffect>>
        val effectUri = effects
            .flatMapIterable { it }
            .filter { it.id == soundEffect.id }
            .map { it.uri }
            .take(1)
        val parentEvents = parentPlayer.getPlayerEvents()
        subscription = CompositeSubscription(
            toV1Observable(effectUri, BackpressureStrategy.LATEST)
                .observeOn(uiScheduler)
                .subscribe { SoundEffectPlayer(this, 0).invoke(it) },
            toV1Observable(parentEvents.playbackPositions, BackpressureStrategy.LATEST)
                .observeOn(uiScheduler)
                .subscribe { SoundEffectPlayer(this, 1).invoke(it) },
            toV1Observable(parentEvents.mediaPlaying.filter { it == false }, BackpressureStrategy.LATEST)
                .observeOn(uiScheduler)
                .subscribe {
                    logger.debug(TAG, "pause")
                    exoPlayer.playWhenReady = false
                },
        )
    }

    companion object {
        const val TAG = "SoundEffectPlayer"
    }
}
