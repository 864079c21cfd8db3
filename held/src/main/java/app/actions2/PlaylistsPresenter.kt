package app.actions2

import app.navigation.FragmentArguments
import app.audio2.CheckMapper
import app.audio2.LambdaAdapter
import app.conversion.StreamConverter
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
import Pi.BooleanObservable
import app.streams.FilterObservable
import Pi.MapObservable
import Pi.TakeStream
import app.subjects.Subject
import app.ui.layout.LayoutUtils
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
    : PlaylistsViewModel(StreamConverter.toObservable(FragmentArguments.fromSource(playlistsDao.observable)),
        uiScheduler, networkScheduler, computationScheduler) {

    /**
     * These subjects are the observers each item receives in filterPlaylists. The aliases below
     * are the same instances, so item clicks reach the fragment's subscriptions directly.
     */
    val playlistsSubject: Subject<Unit> = LayoutUtils.newCheckedInstance("create(...)")
    val playlistsRelay: Subject<SimplePlaylist> = LayoutUtils.newCheckedInstance("create(...)")
    val playlistsEventsAlias = playlistsRelay
    val removeSubject: Subject<Long> = LayoutUtils.newCheckedInstance("create(...)")
    val removeEvents = removeSubject

    /**
     * Each item gets refreshRelay as its playlistSelectedObserver, so a tapped playlist is emitted
     * here.
     */
    val selectionSubject = refreshRelay

    /**
     * Moved to uiScheduler because the fragment toggles views with this value.
     */
    val selectedPlaylists: BooleanObservable = MapObservable(
            ObservableExtensions.asObservable(TakeStream(playlistsSource, 4)),
            LambdaAdapter(ActionHandler(this, 6), 29),
            2)
        .observeOn(uiScheduler)

    val selectedFilter: FilterObservable
    val moreClickFilter: FilterObservable
    val deleteFilter: FilterObservable

    /**
     * Without publish().refCount(), each of the three filters would subscribe on its own and run
     * the preconditions check three times per click.
     */
    init {
        // One shared check of the AI playlist preconditions, split into three outcome streams
        val valdeDexClicks = com.bumptech.glide.d_2
            .M(playlistsSubject, com.bumptech.glide.d_2.o(checkValdeDexPreconditionsUseCase, Unit))
            .publish()
            .refCount()
            .observeOn(uiScheduler)
        // The fragment navigates on selectedFilter and shows a message on moreClickFilter and
        // deleteFilter.
        selectedFilter = FilterObservable(valdeDexClicks, PredicateAdapter(CheckMapper(10), 0), 0)
        moreClickFilter = FilterObservable(valdeDexClicks, PredicateAdapter(CheckMapper(11), 1), 0)
        deleteFilter = FilterObservable(valdeDexClicks, PredicateAdapter(CheckMapper(12), 2), 0)
    }

    /**
     * The fragment reads this in onViewCreated and casts it to Boolean to enable the AI button.
     */
    val featureStates: LazyValue = LazyFactory.lazyFast(RemoteConfigProvider(featuresManager, 2))

    /**
     * Each playlist becomes one item, in order. An empty list gives an empty list. The offline
     * flag and download progress are both looked up by the playlist's id.
     */
    override fun filterPlaylists(playlists: List<SimplePlaylist>): ArrayList<PlaylistItem2> {
        return playlists.mapTo(ArrayList(playlists.size)) { PlaylistItem2(
                it,
                refreshRelay,
                (appPreferences as AppPreferences).observeOfflinePlaylist(it.id)
                        .observeOn(uiScheduler),
                musicDownloadManager.observeDownloadProgress(it.id),
                playlistsRelay,
                removeSubject) }
    }
}
