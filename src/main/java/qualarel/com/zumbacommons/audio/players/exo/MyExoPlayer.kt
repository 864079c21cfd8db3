/*
 * Plays audio tracks through an ExoPlayer: each loadTrack emission is resolved to a Uri by the uri
 * provider, and that shared response both prepares the player and feeds the error stream. On an
 * HTTP 403 media error, a track is reloaded once with a fresh url. Later 403s, other media errors,
 * uri failures and preparation failures are merged into errorObservable with track id, music id
 * and uri attached.
 */
package qualarel.com.zumbacommons.audio.players.exo

import android.content.Context
import android.net.Uri
import qualarel.com.zumbacommons.audio.exceptions.PlayerException
import qualarel.com.zumbacommons.audio.interfaces.MediaSourceCreator
import qualarel.com.zumbacommons.audio.interfaces.MediaUriProvider
import qualarel.com.zumbacommons.audio.model.AudioTrack
import qualarel.com.zumbacommons.audio.model.PlayerType
import qualarel.com.zumbacommons.audio.players.DefaultExoPlayer
import qualarel.com.zumbacommons.audio.utils.Logger
import com.qualarel.zumba.extensions.mapSuccess
import com.qualarel.zumba.extensions.onlyError
import com.qualarel.zumba.extensions.onlySuccess
import com.qualarel.zumba.extensions.withFirstValueFrom
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.upstream.HttpDataSource
import rx.Observable
import rx.Scheduler

class MyExoPlayer constructor(private val context: Context, private val exoPlayer: SimpleExoPlayer,
                              uriProvider: MediaUriProvider, private val creator: MediaSourceCreator,
                              private val uiScheduler: Scheduler,
                              logger: Logger) : DefaultExoPlayer(exoPlayer) {
    override val playerVolume: Float
        get() = exoPlayer.volume

    override fun setPlayerVolume(volume: Float) {
            exoPlayer.volume = volume
        }

    /**
     * Each emission starts one uri lookup, and switchMap drops a lookup still running for a
     * previous track; replay(1).refCount() lets the preparer and the error streams share the
     * lookup, and a late subscriber gets the last response.
     */
    private val uriResponse = loadTrack
            .switchMap { (audioTrack, isManual) ->
                uriProvider.getUriForAudioTrack(audioTrack = audioTrack, requireRemoteUri = false, requireFreshUrl = isManual)
                        .mapSuccess { TrackWithUri(audioTrack, it) }
            }
            .observeOn(uiScheduler)
            .replay(1).refCount()

    override val type = PlayerType.NATIVE_PLAYER

    override val events = PlayerEvents(player = exoPlayer, tag = "Player-$type ${this.toString()}", logger = logger)

    /**
     * Only a changed speed is applied, and the current pitch value is kept, so going from 1.0 to
     * 1.5 changes only the speed field.
     */
    override fun setPlaybackSpeed(speed: Float) {
        val old = player.playbackParameters
        if (old.speed != speed) {
            player.playbackParameters = PlaybackParameters(speed, old.pitch)
        }
    }

    private fun loadTrackWhenUriFetched() = uriResponse.onlySuccess()
            .subscribe {
                val (track, uri) = it
                try {
                    // A failure while building the media source or preparing goes to errorSubject
                    // instead of ending this subscription.
                    exoPlayer.prepare(creator.getMediaSource(uri, context, track))
                    onTrackLoaded(track)
                } catch (e: Exception) {
                    errorSubject.onNext(PlayerException.withSongUri(e,
                            if (audioTrack == null) "no track" else audioTrack!!.id,
                            uri.toString(),
                            if (audioTrack == null) "no track" else audioTrack!!.musicMeta.id))
                }
            }

    // The first 403 of a track is retried with a fresh url, only the following ones are reported
    private val error403 = loadTrack
            .distinctUntilChanged { (audioTrack, _) -> audioTrack }
            .switchMap {
                // The fresh-url reload emits the same track, so distinctUntilChanged keeps this
                // inner stream alive across it: the first 403 is skipped and the 403 after the
                // reload is emitted.
                events.mediaErrorObservable
                        .filter { it.is403Error() }
                        .skip(1)
            }
            .observeOn(uiScheduler)

    private fun retryWithFreshUrlWhen403Error() = loadTrack
            .distinctUntilChanged { (audioTrack, _) -> audioTrack }
            .switchMap {
                // take(1) plus distinctUntilChanged allow one reload per track, since the reload's
                // own emission is the same track and starts no new inner stream.
                events.mediaErrorObservable
                        .filter { it.is403Error() && audioTrack != null }
                        .take(1)
            }
            .observeOn(uiScheduler)
            .subscribe {
                loadTrack(audioTrack!!, true)
            }

    /**
     * 403s are left out of the plain media branch so that only error403 reports them; each error
     * is paired with a uri that is null when the lookup failed.
     */
    override val errorObservable: Observable<Throwable> = Observable.merge(
            uriResponse.onlyError(),
            events.mediaErrorObservable.filter { !it.is403Error() },
            error403,
            errorSubject
    ).withFirstValueFrom(uriObservable)
            .observeOn(uiScheduler)
            .map { (error, uri) ->
                val trackId = if (audioTrack == null) "no track" else audioTrack!!.id
                val musicId = if (audioTrack == null) "no track" else audioTrack!!.musicMeta.id
                PlayerException.combineWithThrowable(error ?: Throwable(), trackId, uri, musicId)
            }

    /**
     * Placed after the property initializers above, so uriResponse, events and loadTrack are built
     * when these subscriptions start.
     */
    init {
        loadTrackWhenUriFetched()
        retryWithFreshUrlWhen403Error()
    }

    data class TrackWithUri(val audioTrack: AudioTrack, val uri: Uri)

    private val uriObservable: Observable<Uri?>
        get() = uriResponse.map { if (it.isError) null else it.data().uri }

    /**
     * Checks the throwable and its direct cause only, so a 403 wrapped one level deep counts and a
     * deeper one does not.
     */
    private fun Throwable.is403Error() = (this is HttpDataSource.InvalidResponseCodeException && this.responseCode == 403) ||
            (this.cause is HttpDataSource.InvalidResponseCodeException && (this.cause as HttpDataSource.InvalidResponseCodeException).responseCode == 403)
}
