/*
 * Prepares the music playlist data and event streams for the playlists screen. Repository results
 * are mapped into Either: data becomes Success and errors become Left, which are handed to
 * PlaylistsViewModel along with the schedulers. The rows push into shared subjects that the
 * fragment subscribes to. AI-create clicks run a precondition check whose status is split into
 * three filtered streams. filterPlaylists wraps each playlist so that it carries those shared
 * subjects and its own offline and download streams.
 */
package app.actions2

import io.reactivex.rxjava3.core.Observable

import app.navigation.FragmentArguments
import app.audio2.CheckMapper
import app.audio2.LambdaAdapter
import interop.toV3Observable
import com.qualarel.rx.ResponseOrError
import app.either.Either
import app.either.Left
import app.either.Success
import app.store.asObservable
import app.download.PlaylistSyncManager
import app.either.ObservableExtensions
import app.featureflags.FeatureFlagRouter
import app.featureflags.RemoteConfigProvider
import app.home.PlaylistRepository
import com.qualarel.zumba.utils.NetworkStatusManager
import app.playlists2.PlaylistsViewModel
import app.preferences.AppPreferences
import com.qualarel.zumba.preferences.Preferences
import app.rewind.ActionHandler
import app.search2.ValdeDexCreateUseCase
import app.search2.PlaylistAddStatus
import io.reactivex.rxjava3.subjects.Subject
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.core.Scheduler
import com.qualarel.zumba.api.model.SimplePlaylist
import util.lazy.LazyFactory
import util.lazy.LazyValue

class PlaylistsPresenter(
    playlistsDao: PlaylistRepository,
    val uiScheduler: Scheduler,
    networkScheduler: Scheduler,
    computationScheduler: Scheduler,
    val appPreferences: Preferences,
    val networkStatusManager: NetworkStatusManager,
    val musicDownloadManager: PlaylistSyncManager,
    checkValdeDexPreconditionsUseCase: ValdeDexCreateUseCase,
    featuresManager: FeatureFlagRouter)
    : PlaylistsViewModel(playlistsDao.observable.toV3Observable().map<Either<Throwable, List<Any>>> {
            (it as ResponseOrError<List<Any>>).let { r -> if (r.isData) Success(r.data()) else Left(r.error()) } },
        uiScheduler, networkScheduler, computationScheduler) {

    val playlistsSubject: Subject<Unit> = PublishSubject.create()
    val playlistsRelay: Subject<SimplePlaylist> = PublishSubject.create()
    // Same instance as playlistsRelay, so rows feeding playlistsRelay reach subscribers of this
    // alias.
    val playlistsEventsAlias = playlistsRelay
    val removeSubject: Subject<Long> = PublishSubject.create()
    val removeEvents = removeSubject

    // The base clickRelay. It is also passed as the selection observer of every item in
    // filterPlaylists.
    val selectionSubject = clickRelay

    // Takes only the first playlistsSource emission and then completes. It emits true when there
    // is no connection at that moment, for example offline on first load gives true, and delivers
    // on uiScheduler.
    val selectedPlaylists: Observable<Boolean> = playlistsSource.take(1)
            .map { !networkStatusManager.hasInternetConnection() }
        .observeOn(uiScheduler)

    val selectedFilter: Observable<Any>
    val moreClickFilter: Observable<Any>
    val deleteFilter: Observable<Any>

    // publish().refCount() shares one upstream among the three filters. Each click therefore runs
    // the use case once while any filter is subscribed, and take(1) keeps a single status per
    // click. Statuses other than the three checked are dropped.
    init {
        // One shared check of the AI playlist preconditions, split into three outcome streams
        val valdeDexClicks = playlistsSubject
            .flatMap { checkValdeDexPreconditionsUseCase.asObservable(Unit).take(1) }
            .publish()
            .refCount()
            .observeOn(uiScheduler)
        selectedFilter = valdeDexClicks.filter { it == PlaylistAddStatus.OK }
        moreClickFilter = valdeDexClicks.filter { it == PlaylistAddStatus.ALREADY_CREATING }
        deleteFilter = valdeDexClicks.filter { it == PlaylistAddStatus.LIMIT_REACHED }
    }

    val featureStates: LazyValue = LazyFactory.lazyFast(RemoteConfigProvider(featuresManager, 2))

    // The list is cast to SimplePlaylist elements. For example, three playlists give three items.
    // Each gets the offline flag and download progress for its own id, but all of them share
    // clickRelay, playlistsRelay and removeSubject, so subscribers can tell items apart only by
    // the emitted value.
    override fun filterPlaylists(playlists: List<*>): ArrayList<*> {
        return (playlists as List<SimplePlaylist>).mapTo(ArrayList(playlists.size)) { PlaylistItemWithActions(
                it,
                clickRelay,
                (appPreferences as AppPreferences).observeOfflinePlaylist(it.id)
                        .observeOn(uiScheduler).toObservable(),
                musicDownloadManager.observeDownloadProgress(it.id),
                playlistsRelay,
                removeSubject) }
    }
}
