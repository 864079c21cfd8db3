package app.audio.playback

import Gk.G0_2
import android.content.Context
import androidx.media3.datasource.HttpDataSource
import api.error.Logger2
import app.cache.MappingFunction
import app.category.CategoryFunctions
import app.core4.DataFlow
import app.injection.AudioPlayerBase
import app.injection.SoundEffectSession
import app.player.SoundEffectsDaoHolder
import com.qualarel.zumba.extensions.onlyError
import com.qualarel.zumba.extensions.onlySuccess
import com.qualarel.zumba.extensions.withFirstValueFrom
import com.meldetor.player.audio.model.AudioTrack
import com.meldetor.player.audio.model.PlayerType
import com.meldetor.player.audio.model.SongOption
import com.meldetor.player.audio.model.soundEffects
import player.source.AudioTrackSource
import playback.listeners.PlayerEventsLogger
import z2.e_2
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
        // Each track pushed to positionSubject is logged by kind 0, then its URI is resolved
        // through uriProvider. This stream is used below three times: for its errors, its
        // successes and its first value.
        val player =
            positionSubject
                .f(CallbackAdapter(TrackAction(this, 0), 9))
                .x(CallbackAdapter(MappingFunction(uriProvider, 16), 10))
                .n(uiScheduler)
                .o(1)
                .D()
        val playerStateEvents =
            positionSubject
                .j(G0_2(CallbackAdapter(CategoryFunctions(11), 11)))
                .x(CallbackAdapter(TrackAction(this, 8), 12))
                .n(uiScheduler)
        // durationSubject is merged here because kind 2 reports source-building failures through
        // it. Player errors pass only when they are not HTTP 403.
        val playbackEvents =
            listOf(
                player.onlyError(),
                playerEvents.errors.g(
                    CallbackAdapter(TrackAction(this, 1), 0)
                ),
                playerStateEvents,
                durationSubject
            )
        trackEvents =
            Observable.merge(
                Observable.from(playbackEvents.toTypedArray())
            ).withFirstValueFrom(player.k(CallbackAdapter(CategoryFunctions(9), 2)))
                .n(uiScheduler)
                .k(CallbackAdapter(TrackAction(this, 4), 8))

        // A successful resolution builds the media source and applies the speed and sound effects.
        // Kind 2 catches failures from those steps.
        player.onlySuccess()
            .v(
                CallbackAdapter(TrackAction(this, 2), 1)
            )

        // Kind 3 watches player errors using the kind 7 test, which needs an HTTP 403 and a
        // current track. Kind 5 then sets the same track again, pauses, and pushes it back with
        // true.
        positionSubject
            .j(G0_2(CallbackAdapter(CategoryFunctions(10), 3)))
            .x(CallbackAdapter(TrackAction(this, 3), 4))
            .n(uiScheduler)
            .v(CallbackAdapter(TrackAction(this, 5), 5))
    }

    override fun observePosition() = trackEvents

    override fun getPlayerEvents() = playerEvents

    override fun getVolume(): Float {
        exoPlayer.z1()
        return exoPlayer.a0
    }

    override fun getPlayerType() = playerType

    /**
     * Also unsubscribes and releases every sound-effect session.
     */
    override fun clearCurrentTrack() {
        setCurrentTrack(null)
        replaceSoundEffects(emptyList())
    }

    override fun setPlayWhenReady(playWhenReady: Boolean) {
        exoPlayer.s(
            e_2(
                2,
                0,
                1,
                2,
                0
            ),
            playWhenReady
        )
    }

    override fun setSpeed(speed: Float) {
        // Does nothing when the speed already matches. Only the first value changes; b is kept
        // from the current parameters.
        mediaPlayer.h().also { currentParams ->
            if (currentParams.a == speed) return
            else mediaPlayer.i(PlaybackParameters(speed, currentParams.b))
        }
    }

    override fun setVolume(volume: Float) {
        exoPlayer.R(volume)
    }

    override fun updateCurrentTrack(audioTrack: AudioTrack) {
        super.updateCurrentTrack(audioTrack)
        applySoundEffects(audioTrack)
    }

    fun applySoundEffects(track: AudioTrack) {
        // The old sessions are released before the new ones are built, so the two tracks' effects
        // never run together.
        replaceSoundEffects(emptyList())
        replaceSoundEffects(
            track.soundEffects().map { effect: SongOption.SoundEffect ->
                SoundEffectSession(effect, this, context, soundEffectProvider, uiScheduler, logger)
            }
        )
    }

    private fun replaceSoundEffects(effects: List<SoundEffectSession>) {
        // Each session is unsubscribed before its player is released.
        soundEffects.forEach { it.subscription.unsubscribe(); it.player.release() }
        soundEffects = effects
    }

    /**
     * isForbidden checks only the error and its direct cause. A 403 nested any deeper gives false.
     */
    companion object {

        /** True when the error, or its direct cause, is an HTTP 403 response. */
        @JvmStatic
        fun isForbidden(e: Throwable): Boolean =
            ((e as? HttpDataSource.InvalidResponseCodeException)?.responseCode == 403) ||
                    ((e.cause as? HttpDataSource.InvalidResponseCodeException)?.responseCode == 403)
    }
}
