/*
 * Drives a Media3 cast player from the base player's track events. Each track is resolved to a Uri
 * and loaded once a cast session is available; failures become PlayerExceptions. In init, position
 * events feed one shared stream of resolution responses. Successes are loaded onto the casting
 * player and errors are pushed into durationSubject. Player listener errors and durationSubject
 * are merged, paired with a Uri selected from that stream, and returned by observePosition.
 */
package app.cast2

import androidx.media3.cast.CastPlayer as CastingPlayer
import api.error.Logger2
import app.audio.playback.TrackWithUri
import cast.session.CastSessionRepository
import playback.listeners.PlaybackLogger
import playback.listeners.BasePlayerListener
import app.logging.LoggerActions
import app.category.CategoryFunctions as ResponseSelectors
import interop.toV1Observable
import io.reactivex.rxjava3.core.BackpressureStrategy
import app.injection.AudioPlayerBase
import app.rx.ListenerObservable
import qualarel.com.zumbacommons.extensions.callOnNext
import app.audio.playback.onlyError
import app.audio.playback.onlySuccess
import com.qualarel.zumba.extensions.passIfTrue
import com.qualarel.zumba.extensions.withFirstValueFrom
import com.google.android.gms.common.internal.Preconditions
import qualarel.com.zumbacommons.audio.exceptions.PlayerException
import com.meldetor.player.audio.model.PlayerType
import player.source.ExoSourceFactory
import rx.Observable
import rx.Scheduler

class CastPlayer(
    val castingPlayer: CastingPlayer,
    val uriProvider: ExoSourceFactory,
    private val castHelper: CastSessionRepository,
    uiScheduler: Scheduler,
    logger: Logger2,
    private val type: PlayerType
) : AudioPlayerBase(castingPlayer) {

    private val playerEvents: PlaybackLogger =
        PlaybackLogger(castingPlayer, "CastPlayerEvents-$castingPlayer", logger)

    /**
     * Session availability changes from the casting player's listener are logged, and share() lets
     * all subscribers use one upstream subscription.
     */
    val sessionEvents = ListenerObservable(castingPlayer::setSessionAvailabilityListener).observable
        .callOnNext(LoggerActions(logger, 1))
        .share()

    private val playerErrors: Observable<Any>

    override fun setVolume(volume: Float) {
        // Walks the chain castContext, session manager, current session and remote media client,
        // and a null at any step makes this a no-op; checkMainThread throws if it runs off the
        // main thread.
        castHelper.castContext?.let { Preconditions.checkMainThread(); it.sessionManager }?.currentCastSession?.let { session ->
            Preconditions.checkMainThread()
            session.remoteMediaClient?.let { mediaRemoteControl ->
                Preconditions.checkMainThread()
                // The stream volume is set only when the client has a media session.
                if (mediaRemoteControl.hasMediaSession()) {
                    mediaRemoteControl.setStreamVolume(volume.toDouble())
                }
                else {
                    Unit
                }
            }
        }
    }

    init {
        // replay(1) with refCount() keeps one upstream subscription while anyone listens and gives
        // late subscribers the latest response, so both chains below share each resolution.
        val playbackEvents = positionSubject
            .switchMap { event -> CastPlaybackHandler(this)(event) as Observable<*> }
            .observeOn(uiScheduler)
            .replay(1)
            .refCount()

        // currentTrack is read when each error arrives; if no track is set, both the track id and
        // the media id become "no track".
        playerErrors = Observable.merge(toV1Observable(playerEvents.errors, BackpressureStrategy.BUFFER), durationSubject)
            .withFirstValueFrom(playbackEvents.map(ResponseSelectors(3)))
            .map { (throwable, uri) ->
                val trackId = if (currentTrack == null) "no track" else currentTrack!!.id
                val mediaId = if (currentTrack == null) "no track" else currentTrack!!.mediaItem.mediaId
                // A null throwable is replaced by a plain Throwable so the exception always
                // carries one.
                PlayerException.withSongUri(throwable as Throwable? ?: Throwable(), trackId, uri?.toString(), mediaId)
            }

        playbackEvents
            .onlySuccess<TrackWithUri>()
            .switchMap { trackWithUri: TrackWithUri ->
                // Wait until a cast session is available before loading the track
                sessionEvents.startWith(castingPlayer.isCastSessionAvailable())
                    .passIfTrue()
                    .map { trackWithUri }
                    .take(1)
            }
            .subscribe { (audioTrack, uri) ->
                try {
                    // The item starts at the track's own start position.
                    castingPlayer.setMediaItem(CastSessionRepository.toMediaItem(audioTrack, uri.toString()), audioTrack.startPositionMs)
                    setSpeed(audioTrack.speed)
                } catch (e: Exception) {
                    val event = PlayerException.withSongUri(
                        e,
                        if (currentTrack == null) "no track" else currentTrack!!.id,
                        uri.toString(),
                        if (currentTrack == null) "no track" else currentTrack!!.mediaItem.mediaId,
                        false
                    )
                    // Load failures go into durationSubject, which also feeds playerErrors, so
                    // they surface through observePosition.
                    durationSubject.onNext(event)
                }
            }

        // Resolution errors reach observePosition the same way, through durationSubject.
        playbackEvents
            .onlyError()
            .subscribe(durationSubject)
    }

    override fun getPlayerEvents(): BasePlayerListener {
        return playerEvents
    }

    override fun observePosition(): Observable<Any> {
        return playerErrors
    }

    override fun setSpeed(speed: Float) {

    }

    /**
     * Throws NullPointerException when no track is current.
     */
    override fun seekToTrackStart() {
        castingPlayer.seekTo(currentTrack!!.startPositionMs)
    }

    override fun setPlayWhenReady(playWhenReady: Boolean) {

    }

    override fun getPlayerType(): PlayerType {
        return type
    }

    /**
     * Always reports 1f; setVolume does not change this value.
     */
    override fun getVolume() = 1f
}
