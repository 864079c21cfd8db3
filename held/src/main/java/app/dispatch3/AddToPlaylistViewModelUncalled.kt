/*
 * Wires the reactive streams for adding one music item to a playlist. The init block chains the
 * playlist source through two mappers into per-playlist requests, then derives results, a loading
 * flag, errors and actions from those requests and from shared subjects. Because results, loading
 * and errors are all built from addRequests, it must be created first, and every stream is set up
 * once, at construction. filterPlaylists turns raw playlists into list items that each observe
 * offline state and download progress.
 */
package app.dispatch3

import app.apprate.DispatchFunction
import app.either.ObservableExtensions
import app.home.PlaylistRepository
import app.playlists2.PlaylistsViewModel
import app.playlists2.SimplePlaylistItem
import com.qualarel.zumba.preferences.Preferences
import app.download.PlaylistSyncManager
import app.analytics2.AnalyticsTracker
import app.playlist2.CallbackAdapter
import app.playlist.PlaylistMapper
import app.factory.FunctionAdapter
import app.dispatch5.MultiAdapter
import app.flow.asStream
import app.stream.mapWithBuffer
import com.qualarel.zumba.api.model.SimplePlaylist
import com.meldetor.shared.interfaces.MusicItem
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap


// AddToPlaylistViewModel's members as first written, over another PlaylistsViewModel base (playlistsSubject,
// loadingSource, errorSource, actionSubject, observeErrors/observeLoading) in lowered rx3 (Pi.*, .G/.w/.P/.A); the class
// is rewritten onto the src PlaylistsViewModel with the same steps. Moved verbatim; out of the build.
private abstract class AddToPlaylistViewModelUncalled(playlistsDao: PlaylistRepository, val uiScheduler: Scheduler,
    musicToAdd: MusicItem, val appPreferences: Preferences, val musicDownloadManager: PlaylistSyncManager) {
    val addResults: Pi.s_2
    val loading: Pi.P_2
    val errors: Observable
    val actions: Pi.q_2

    init {
        // Each playlist emission goes through the first PlaylistMapper, then each result is paired
        // with musicToAdd by MusicToAddMapper.
        val playlistsWithMusic = ObservableMap(
            playlistsSubject.G(FunctionAdapter(PlaylistMapper(playlistsDao, 1), 24)),
            FunctionAdapter(MusicToAddMapper(musicToAdd, 0), 25)).w().P()
        // Requests are switched to uiScheduler, so everything derived from them downstream is
        // delivered there.
        val addRequests = playlistsWithMusic.G(FunctionAdapter(PlaylistMapper(playlistsDao, 2), 26))
            .observeOn(uiScheduler)
            .w()
            .P()
        addResults = Pi.s_2(
            ObservableExtensions.successes(addRequests),
            ConsumerAdapter(DispatchFunction(this, 21), 2),
            Functions.EMPTY_ACTION,
            Functions.emptyConsumer()
        )
        // The merged flag becomes true whenever playlists emit and false once an add request
        // emits, alongside whatever loadingSource reports.
        loading = Pi.q_2(
            Observable.merge(
                loadingSource,
                playlistsSubject.map { true },
                addRequests.map { false }
            ).A(true),
            Functions.identity(),
            0
        ).observeOn(uiScheduler)
        // Errors combine the shared error source with failed add requests, while successful
        // requests feed addResults.
        errors = Observable.merge(errorSource, ObservableExtensions.failures(addRequests))
        actions = ObservableMap(actionSubject, MultiAdapter(CallbackAdapter(this, 3)))
    }

    fun observeErrors(): Observable {
        return errors
    }

    fun observeLoading(): Pi.P_2 {
        return loading
    }

    /**
     * Maps every playlist one-to-one and keeps input order; the list is preallocated to the input
     * size, and an empty input gives an empty list. Offline state is observed on uiScheduler,
     * while download progress is passed without a scheduler change.
     */
    fun filterPlaylists(playlists: List<SimplePlaylist>): ArrayList<SimplePlaylistItem> {
        return playlists.mapTo(ArrayList(playlists.size)) { playlist ->
            SimplePlaylistItem(
                playlist,
                playlistsSubject,
                appPreferences.observeOfflinePlaylist(playlist.id).observeOn(uiScheduler),
                musicDownloadManager.observeDownloadProgress(playlist.id)
            )
        }
    }
}
