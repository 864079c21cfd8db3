/*
 * Turns taps on playlists into requests that add one music item, and exposes their progress,
 * failures and successes as streams for the UI. The base class gets the repository stream with
 * each ResponseOrError mapped to Success or Left. filterPlaylists wires every SimplePlaylistItem
 * to clickRelay, so a selection feeds a chain of load, append and save. Successful saves go to
 * songAdded and DispatchFunction, and failed saves go to errors.
 */
package app.dispatch3

import app.apprate.DispatchFunction
import app.analytics2.AnalyticsCategory
import app.either.Either
import app.either.Left
import app.either.ObservableExtensions
import app.either.Success
import app.home.PlaylistRepository
import app.playlists2.PlaylistsViewModel
import app.playlists2.SimplePlaylistItem
import app.preferences.AppPreferences
import com.qualarel.rx.ResponseOrError
import com.qualarel.zumba.preferences.Preferences
import app.download.PlaylistSyncManager
import app.analytics2.AnalyticsTracker
import app.playlist.PlaylistMapper
import com.qualarel.zumba.api.model.SimplePlaylist
import com.meldetor.shared.interfaces.MusicItem
import interop.toV3Observable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.functions.Functions

class AddToPlaylistViewModel(
    playlistsDao: PlaylistRepository,
    val uiScheduler: Scheduler,
    networkScheduler: Scheduler,
    computationScheduler: Scheduler,
    val analytics: AnalyticsTracker,
    musicToAdd: MusicItem,
    val appPreferences: Preferences,
    val musicDownloadManager: PlaylistSyncManager
) : PlaylistsViewModel(
    playlistsDao.observable.toV3Observable().map<Either<Throwable, List<Any>>> {
        (it as ResponseOrError<List<Any>>).let { r -> if (r.isData) Success(r.data()) else Left(r.error()) } },
    uiScheduler,
    networkScheduler,
    computationScheduler
) {
    // Held subscription made in init; it keeps songAdded connected, so every success reaches
    // DispatchFunction even if nothing else subscribes.
    val addResults: Disposable
    val loading: Observable<Boolean>
    val errors: Observable<Throwable>
    val actions: Observable<Any>
    /** Each song added to a chosen playlist. */
    val songAdded: Observable<Any>

    init {
        // A tapped playlist (clickRelay, each item's selection observer) is loaded once and gets the music item
        // appended (PlaylistMusicFunction 0); the playlist is then saved (PlaylistMapper 2).
        val playlistsWithMusic = clickRelay
            .switchMapSingle { PlaylistMapper(playlistsDao, 1)(it) as Single<Any> }
            .map { PlaylistMusicFunction(musicToAdd, 0)(it)!! }
            .publish()
            .refCount()
        val addRequests = playlistsWithMusic
            .switchMap { playlist ->
                (PlaylistMapper(playlistsDao, 2)(playlist) as Observable<*>).map<Either<Throwable, Any>> {
                    (it as ResponseOrError<Any>).let { r -> if (r.isData) Success(r.data()) else Left(r.error()) } }
            }
            .observeOn(uiScheduler)
            .publish()
            .refCount()
        songAdded = ObservableExtensions.successes(addRequests)
        addResults = songAdded
            .subscribe({ DispatchFunction(this, 21)(it) }, Functions.ON_ERROR_MISSING)
        // Loading combines the base's empty state with the tapped playlists and the add requests.
        loading = Observable.merge(emptyState, playlistsWithMusic.map { true }, addRequests.map { false })
            .startWithItem(true)
            .distinctUntilChanged()
            .observeOn(uiScheduler)
        // Errors from the base request and from failed add requests arrive on one stream.
        errors = Observable.merge(loadingState, ObservableExtensions.failures(addRequests))
        // The create-playlist action logs that the song goes to a new playlist.
        actions = actionRelay.map {
            analytics.trackFirebaseEvent(AnalyticsCategory.PLAYLIST, "add_song_to_new_playlist")
            it
        }
    }

    override fun filterPlaylists(items: List<*>): ArrayList<*> {
        val playlists = items as List<SimplePlaylist>
        // The output list is sized to the input; an element that is not a SimplePlaylist fails
        // when playlist.id is read. Each item observes its playlist's offline flag on uiScheduler
        // and its download progress.
        return playlists.mapTo(ArrayList(playlists.size)) { playlist ->
            SimplePlaylistItem(
                playlist,
                clickRelay,
                (appPreferences as AppPreferences).observeOfflinePlaylist(playlist.id).observeOn(uiScheduler).toObservable(),
                musicDownloadManager.observeDownloadProgress(playlist.id)
            )
        }
    }
}
