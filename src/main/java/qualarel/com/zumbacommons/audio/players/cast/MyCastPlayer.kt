/*
 * Plays tracks on a Chromecast device through CustomCastPlayer. Each load request from loadTrack
 * is turned into a URI by the MediaUriProvider and then loaded on the cast player as queue items.
 * The URI results are shared by the loading subscriber in init, the error forwarding and
 * errorObservable, which attaches URI details to errors. Volume goes to the remote media client,
 * and speed changes are ignored.
 */
package qualarel.com.zumbacommons.audio.players.cast

import android.content.Context
import android.net.Uri

import qualarel.com.zumbacommons.audio.exceptions.PlayerException
import qualarel.com.zumbacommons.audio.interfaces.MediaUriProvider
import qualarel.com.zumbacommons.audio.model.PlayerType
import qualarel.com.zumbacommons.audio.players.DefaultExoPlayer
import qualarel.com.zumbacommons.audio.players.cast.customcast.CustomCastPlayer
import qualarel.com.zumbacommons.audio.players.exo.MyExoPlayer
import qualarel.com.zumbacommons.audio.players.exo.PlayerEvents
import qualarel.com.zumbacommons.cast.CastHelper
import com.qualarel.zumba.extensions.mapSuccess
import com.qualarel.zumba.extensions.onlyError
import com.qualarel.zumba.extensions.onlySuccess
import com.qualarel.zumba.extensions.withFirstValueFrom

import com.qualarel.rx.ResponseOrError

import rx.Observable
import rx.Scheduler

class MyCastPlayer(
        val castPlayer: CustomCastPlayer,
        private val uriProvider: MediaUriProvider,
        context: Context,
        uiScheduler: Scheduler) : DefaultExoPlayer(castPlayer) {

    override val type: PlayerType = PlayerType.CHROMECAST
    override val events = PlayerEvents(castPlayer,"Player-$type ${toString()}")
    private val castHelper = CastHelper(context)

    /**
     * switchMap drops a pending URI lookup when a newer load request arrives. replay(1).refCount()
     * lets all subscribers share one lookup, and a late subscriber still gets the latest result.
     */
    private val uriResponse: Observable<ResponseOrError<MyExoPlayer.TrackWithUri>> = loadTrack
            .switchMap { (track, initialize) ->
                uriProvider.getUriForAudioTrack(track, true, initialize)
                        .mapSuccess { MyExoPlayer.TrackWithUri(track, it) }
            }
            .observeOn(uiScheduler)
            .replay(1)
            .refCount()

    /**
     * Media errors and errors pushed to errorSubject are paired with a URI from uriObservable. A
     * missing throwable is replaced by an empty Throwable before the track and music ids are
     * added.
     */
    override val errorObservable: Observable<Throwable> = events.mediaErrorObservable
            .mergeWith(errorSubject)
            .withFirstValueFrom(uriObservable())
            .map {
                val trackId = if (audioTrack == null) "no track" else audioTrack!!.id
                val idMusic = if (audioTrack == null) "no track" else audioTrack!!.musicMeta.id
                PlayerException.combineWithThrowable(it.first ?: Throwable(), trackId, it.second, idMusic) }

    init {
        uriResponse.onlySuccess()
                .subscribe {
                    (track, uri) ->
                    try {
                        // The cast load starts at track.initialPositionMs. If queue creation or
                        // loading throws, the error goes to errorSubject with the URI and does not
                        // end this subscription.
                        castPlayer.loadItem(castHelper.createQueueItems(track, uri.toString()), track.initialPositionMs)
                        onTrackLoaded(track)
                    } catch (e: Exception) {
                        val trackId = if (audioTrack == null) "no track" else audioTrack!!.id
                        val idMusic = if (audioTrack == null) "no track" else audioTrack!!.musicMeta.id
                        errorSubject.onNext(PlayerException.withSongUri(e, trackId, uri.toString(), idMusic))
                    }
                }

        // Failed URI lookups are reported through the same errorSubject as load failures.
        uriResponse.onlyError()
                .subscribe(errorSubject)
    }

    override fun setPlayerVolume(value: Float) {
        castHelper.getRemoteMediaClient()?.setStreamVolume(value.toDouble())
    }
    /**
     * Always reports 1, whatever value setPlayerVolume sent to the device.
     */
    override val playerVolume: Float get() = 1f
    override fun setPlaybackSpeed(speed: Float) {
    }

    /**
     * A failed lookup maps to null, so errors can still be paired with a URI value.
     */
    private fun uriObservable(): Observable<Uri?> {
        return uriResponse
                .map { if (it.isError) null else it.data().uri }
    }

}
