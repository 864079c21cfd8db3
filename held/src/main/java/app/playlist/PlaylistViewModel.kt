package app.playlist

import io.reactivex.rxjava3.subjects.BehaviorSubject

import io.reactivex.rxjava3.subjects.PublishSubject

import Pi.P_2
import app.apprate.CaseDispatcher
import app.apprate.DispatchFunction
import com.qualarel.zumba.utils.NetworkStatusManager
import app.di2.MusicFavoriteRepository
import app.dragsort.VideoPlayerControls
import app.either.ObservableExtensions
import app.flow.FlowConversions
import app.home.PlaylistRepository
import app.network.ViewUtils
import app.player.CallbackAdapter
import app.player.PlayerSessionController
import app.player.SongAvailabilityChecker
import rating.cache.MusicRatingSource
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap

/**
 * View model for one playlist, selected by playlistId. It supplies the item, title, count and
 * content streams that VideoPlayerControls asks for.
 */
class PlaylistViewModel constructor(
            playlistsDao: PlaylistRepository,
            uiScheduler: Scheduler,
            val networkScheduler: Scheduler,
            computationScheduler: Scheduler,
            val audioSession: PlayerSessionController,
            val musicFavoritesDao: MusicFavoriteRepository,
            networkStatusManager: NetworkStatusManager,
            val accessibilityChecker: SongAvailabilityChecker,
            playlistId: Long,
            val playlistSessionId: String,
            val ratingsProvider: MusicRatingSource
        ) : VideoPlayerControls {

            val itemsSubject = BehaviorSubject.create<List<PlaylistItemViewModel>>()
            val playlistsSubject = PublishSubject.create()

            val refreshSubject = PublishSubject.create()

            @JvmField
            val playlistsState = playlistsSubject

            val networkStatus = networkStatusManager.observeStatus().w().P()

            val playlistItems: Observable<*>

            val observabletitleTrigger: P_2<*>

            val observabelCountTrigger: P_2<*>

            val observefinalContet: P_2<*>
            init
            {
                val playlistSource = ViewUtils
                    .asObservable(FlowConversions.wrap(playlistsDao.observePlaylist(playlistId)))
                    .w()
                    .P()
                val playlist = ObservableExtensions.values(playlistSource)
                val filteredPlaylist = ObservableFilter(playlist, CallbackAdapter(CaseDispatcher(16), 4))
                val mappedPlaylist = ObservableMap(filteredPlaylist, CallbackAdapter(DispatchFunction(this, 9), 5))
                playlistItems = Pi.v_2(mappedPlaylist, 4)
                    .observeOn(uiScheduler)
                    .w()
                    .P()
                // Lists passed to submitItems join the items mapped from the stored playlist here,
                // so a refresh uses whichever list came last.
                val mergedItems = Observable.merge(playlistItems, itemsSubject)
                    .w()
                    .P()
                // Each refresh takes the latest items together with the latest playlist
                val refreshed = refreshSubject
                    .J(mergedItems, playlist, CallbackAdapter(HomeFragment(this, 0), 6))
                // The refresh result goes back to playlistsDao through LiveEffectListBinder. Its
                // output is moved to uiScheduler and shared by both the title and count streams.
                val observabelState = Oi.e_2(0, refreshed, CallbackAdapter(LiveEffectListBinder(playlistsDao, 0), 7))
                    .observeOn(uiScheduler)
                    .w()
                    .P()
                // The 1500 ms timing runs on computationScheduler, so results must be moved back
                // to uiScheduler afterwards.
                observabletitleTrigger = ObservableExtensions
                    .values(observabelState)
                    .delay(1500L, TimeUnit.MILLISECONDS, computationScheduler)
                    .observeOn(uiScheduler)
                // The count draws on states from both the stored playlist and the refresh result,
                // so either source can change it.
                observabelCountTrigger = Observable
                    .u(ObservableExtensions.states(playlistSource), ObservableExtensions.states(observabelState))
                    .observeOn(uiScheduler)
                // Content is rebuilt from refresh requests together with the title and count
                // streams.
                observefinalContet = Observable
                    .t(
                        refreshSubject.map { true },
                        observabletitleTrigger.map { false },
                        observabelCountTrigger.map { false }
                    )
                    .observeOn(uiScheduler)
            }
        override fun refresh() {
            // The pushed object carries nothing; each call only triggers the refresh chain built
            // in init.
            refreshSubject.c(Any())
    }
    override fun getPlaylistsState(): PublishSubject<*> {
                    return playlistsState
    }
    override fun getCount(): Observable<*> {
                    return observabelCountTrigger
    }
    override fun getItems(): Observable<*> {
                    return playlistItems
    }
    override fun submitItems(items: List<PlaylistItemViewModel>) {
                    // These items reach mergedItems, so the next refresh uses them instead of the
                    // stored order.
                    itemsSubject.c(items)
    }
    override fun getContent(): P_2<*> {
                    return observefinalContet
    }
    override fun getTitle(): Observable<*> {
                    return observabletitleTrigger
    }

}
