/*
 * Plays one audio track at a time on an ExoPlayer and reports its errors through a single stream.
 * Each Pair pushed to positionSubject is logged and mapped to a load result. On success,
 * TrackAction kind 2 loads the result into the player. Load and playback errors are merged into
 * trackEvents and turned into PlayerException values. A separate subscription watches for an HTTP
 * 403 and pushes the current track back into positionSubject. Sound-effect sessions follow the
 * current track and are released whenever the list is replaced.
 */
package app.audio.playback

import android.content.Context
import androidx.media3.datasource.HttpDataSource
import api.error.Logger2
import app.cache.MappingFunction
import app.category.CategoryFunctions
import app.core4.DataFlow
import app.injection.AudioPlayerBase
import app.injection.SoundEffectSession
import app.player.SoundEffectsDaoHolder
import com.qualarel.zumba.extensions.withFirstValueFrom
import com.meldetor.player.audio.model.AudioTrack
import com.meldetor.player.audio.model.PlayerType
import com.meldetor.player.audio.model.SongOption
import com.meldetor.player.audio.model.soundEffects
import player.source.AudioTrackSource
import playback.listeners.PlayerEventsLogger
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import interop.toV1Observable
import io.reactivex.rxjava3.core.BackpressureStrategy
import rx.functions.Func1
import rx.Observable
import rx.Scheduler
import androidx.media3.common.PlaybackParameters
import androidx.media3.exoplayer.ExoPlayer

class AudioTrackPlayer(
    val context: Context,
    val exoPlayer: ExoPlayer,
    uriProvider: AudioTrackSource,
    val mediaCreator: DataFlow,
    val uiScheduler: Scheduler,
    val logger: Logger2,
    val soundEffectProvider: SoundEffectsDaoHolder
) : AudioPlayerBase(exoPlayer) {

    private val playerType = PlayerType.LOCAL_PLAYER

    @JvmField
    val playerEvents = PlayerEventsLogger(exoPlayer, logger = logger)

    private var soundEffects: List<SoundEffectSession> = emptyList()

    val trackEvents: Observable<*>

    init {
        // replay(1).refCount() shares one load among the error branch, the first-value source and
        // the success subscriber. switchMap drops a pending load when a newer Pair arrives.
        val player =
            positionSubject
                .doOnNext(ActionAdapter(TrackAction(this, 0), 9))
                .switchMap(CallbackAdapter(MappingFunction(uriProvider, 16), 10) as Func1<Any?, Observable<Any?>>)
                .observeOn(uiScheduler)
                .replay(1)
                .refCount()
        // Emits at most one 403 error per distinct position emission, through the else branch of
        // TrackAction.
        val playerStateEvents =
            positionSubject
                .distinctUntilChanged(CallbackAdapter(CategoryFunctions(11), 11))
                .switchMap(CallbackAdapter(TrackAction(this, 8), 12) as Func1<Any?, Observable<Any?>>)
                .observeOn(uiScheduler)
        // Kind 1 lets only non-403 errors through here, so each 403 enters trackEvents through
        // playerStateEvents instead.
        val playbackEvents =
            listOf(
                player.onlyError(),
                toV1Observable(playerEvents.errors, BackpressureStrategy.BUFFER).filter(
                    CallbackAdapter(TrackAction(this, 1), 0) as Func1<Any?, Boolean>
                ),
                playerStateEvents,
                durationSubject
            )
        // Kind 4 expects every merged element to be a Pair of an optional Throwable and an
        // optional Uri, and maps it to a PlayerException.
        trackEvents =
            Observable.merge(
                Observable.from(playbackEvents.toTypedArray())
            ).withFirstValueFrom(player.map(CallbackAdapter(CategoryFunctions(9), 2)))
                .observeOn(uiScheduler)
                .map(CallbackAdapter(TrackAction(this, 4), 8))

        player.onlySuccess<TrackWithUri>()
            .subscribe(
                ActionAdapter(TrackAction(this, 2), 1)
            )

        // For each distinct position emission, the first 403 seen while a track is current runs
        // kind 5. That pauses playback and pushes the same track back into positionSubject, which
        // starts the load chain again.
        positionSubject
            .distinctUntilChanged(CallbackAdapter(CategoryFunctions(10), 3))
            .switchMap(CallbackAdapter(TrackAction(this, 3), 4) as Func1<Any?, Observable<Any?>>)
            .observeOn(uiScheduler)
            .subscribe(ActionAdapter(TrackAction(this, 5), 5))
    }

    override fun observePosition() = trackEvents

    override fun getPlayerEvents() = playerEvents

    override fun getVolume(): Float {
        return exoPlayer.volume
    }

    override fun getPlayerType() = playerType

    override fun clearCurrentTrack() {
        setCurrentTrack(null)
        replaceSoundEffects(emptyList())
    }

    /**
     * The flag is passed as the handleAudioFocus argument of setAudioAttributes, and the
     * attributes are rebuilt on every call.
     */
    override fun setPlayWhenReady(playWhenReady: Boolean) {
        exoPlayer.setAudioAttributes(
            AudioAttributes.Builder().setContentType(C.AUDIO_CONTENT_TYPE_MUSIC).setFlags(0)
                .setUsage(C.USAGE_MEDIA).setAllowedCapturePolicy(C.ALLOW_CAPTURE_BY_SYSTEM)
                .setSpatializationBehavior(C.SPATIALIZATION_BEHAVIOR_AUTO).build(),
            playWhenReady
        )
    }

    /**
     * Keeps the current pitch. For example, from speed 1.0 and pitch 1.0, setSpeed(1.5) sets
     * PlaybackParameters(1.5, 1.0), and a second call with 1.5 returns without touching the
     * player.
     */
    override fun setSpeed(speed: Float) {
        player.playbackParameters.also { currentParams ->
            if (currentParams.speed == speed) return
            else player.setPlaybackParameters(PlaybackParameters(speed, currentParams.pitch))
        }
    }

    override fun setVolume(volume: Float) {
        exoPlayer.volume = volume
    }

    override fun updateCurrentTrack(audioTrack: AudioTrack) {
        super.updateCurrentTrack(audioTrack)
        applySoundEffects(audioTrack)
    }

    /**
     * Emptying the list first releases the old sessions before the new ones are constructed, so
     * two sets never exist at once. A track with no effects ends with an empty list.
     */
    fun applySoundEffects(track: AudioTrack) {
        replaceSoundEffects(emptyList())
        replaceSoundEffects(
            track.soundEffects().map { effect: SongOption.SoundEffect ->
                SoundEffectSession(effect, this, context, soundEffectProvider, uiScheduler, logger)
            }
        )
    }

    private fun replaceSoundEffects(effects: List<SoundEffectSession>) {
        soundEffects.forEach { it.subscription.unsubscribe(); it.player.release() }
        soundEffects = effects
    }

    companion object {

        /** True when the error, or its direct cause, is an HTTP 403 response. */
        @JvmStatic
        fun isForbidden(e: Throwable): Boolean =
            ((e as? HttpDataSource.InvalidResponseCodeException)?.responseCode == 403) ||
                    ((e.cause as? HttpDataSource.InvalidResponseCodeException)?.responseCode == 403)
    }
}
