package app.playback2

import app.either.Either
import app.either.Left
import app.either.Success
import com.qualarel.zumba.api.model.PlaylistWithVideos
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import stores.Store

/**
 * Request streams of the playlist details screen paired with the latest playlist.
 */
object PairingStreams {
    /** Each value of [source] with the latest value of [other]; nothing before [other] has emitted. */
    fun <A : Any, B : Any> withLatestPair(source: Observable<A>, other: Observable<B>): Observable<Pair<A, B>> =
        source.withLatestFrom(other) { a, b -> Pair(a, b) }
}

/**
 * The loading flag of the playlist details screen: a request switches it on, a result switches it off.
 */
object LoadingStreams {
    fun finishedBy(results: Observable<*>): Observable<Boolean> = results.map { false }

    fun startedBy(requests: Observable<*>): Observable<Boolean> = requests.map { true }

    /** On each [trigger], the latest of [values]. */
    fun <T : Any> latestOn(trigger: Observable<*>, values: Observable<T>): Observable<T> =
        trigger.withLatestFrom(values) { _, value -> value }
}

/**
 * The playlist [playlistId] of the video playlist store and every later version of it, each as a
 * success, or the failure that ends it; [refresh] fetches it again on subscription.
 */
fun Store.observePlaylist(playlistId: Long, refresh: Boolean): Flowable<Either<Throwable, PlaylistWithVideos>> =
    stream(playlistId, refresh).map<Either<Throwable, PlaylistWithVideos>> { Success(it as PlaylistWithVideos) }
        .onErrorReturn { Left(it) }
        .toFlowable(BackpressureStrategy.LATEST)
