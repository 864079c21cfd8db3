package app.playlist.base

import app.either.Either
import app.either.Left
import app.either.ObservableExtensions
import app.either.Success
import app.playlist.add.PlaylistListItem
import com.qualarel.zumba.api.model.SimpleVideoPlaylist
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The presenter of a screen that lists the user's video playlists to pick one. [source] gives the
 * playlists (a list of SimpleVideoPlaylist); subclasses turn them into rows in filterPlaylists.
 *
 * emptyState is true while the screen waits (the progress shows) and false once rows arrived;
 * loadingState carries the errors of loading.
 */
abstract class BasePlaylistPresenter(
    source: Observable<*>,
    uiScheduler: Scheduler,
    networkScheduler: Scheduler,
    computationScheduler: Scheduler
) {
    /** The playlist the user picked; every row sends to it. */
    val playlistSelectedSubject: PublishSubject<SimpleVideoPlaylist> = PublishSubject.create()

    /** Clicks on "create playlist". */
    val createPlaylistClicks: PublishSubject<Unit> = PublishSubject.create()

    // One load shared by the rows and the error stream, dropped with the last subscriber.
    @Suppress("UNCHECKED_CAST")
    private val requests: Observable<Either<Throwable, List<SimpleVideoPlaylist>>> = source
        .subscribeOn(networkScheduler)
        .map<Either<Throwable, List<SimpleVideoPlaylist>>> { Success(it as List<SimpleVideoPlaylist>) }
        .onErrorReturn { Left(it) }
        .publish()
        .refCount()

    /** The rows, built on the computation scheduler and delivered on the UI scheduler. */
    val playlists: Observable<List<PlaylistListItem.Playlist>> = ObservableExtensions.successes(requests)
        .observeOn(computationScheduler)
        .map { filterPlaylists(it) }
        .observeOn(uiScheduler)
        .publish()
        .refCount()

    /** False each time rows arrive. */
    val emptyStates: Observable<Boolean> = playlists.map { false }

    /** The errors of loading the playlists. */
    val loadingStates: Observable<Throwable> = ObservableExtensions.failures(requests)

    open val emptyState: Observable<Boolean> = emptyStates
        .startWithItem(true)
        .distinctUntilChanged()
        .observeOn(uiScheduler)

    open val loadingState: Observable<Throwable> = loadingStates.observeOn(uiScheduler)

    abstract fun filterPlaylists(playlists: List<SimpleVideoPlaylist>): List<PlaylistListItem.Playlist>
}
