/*
 * Backs the playlist reorder screen with shared Rx streams built once in init. The playlist is
 * loaded from playlistsDao as a result stream, and its first filtered, mapped success becomes the
 * item list. submitOrder replaces that list, and onDoneClicked combines the latest order with the
 * latest playlist and saves it. A successful save is reported 1.5 s later on finishEvents, load or
 * save failures go to activityActions, and footerState tracks whether a save is in flight.
 */
package app.playlist

import io.reactivex.rxjava3.subjects.BehaviorSubject

import io.reactivex.rxjava3.subjects.PublishSubject

import app.support.RequestResults
import app.apprate.CaseDispatcher
import app.apprate.DispatchFunction
import com.qualarel.zumba.utils.NetworkStatusManager
import app.di2.MusicFavoriteRepository
import app.dragsort.VideoPlayerControls
import app.either.ObservableExtensions
import com.qualarel.zumba.audio.model.Playlist
import managers.adapter.AdapterItem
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

            /**
             * Holds the latest order passed to submitOrder and replays it to new subscribers.
             */
            val itemsSubject = BehaviorSubject.create<List<PlaylistItemViewModel>>()
            val playlistsSubject = PublishSubject.create<Any>()

            val refreshSubject = PublishSubject.create<Any>()

            @JvmField
            val playlistsState = playlistsSubject

            /**
             * Shares one connection subscription and replays the last state; it is disposed when
             * the last subscriber leaves.
             */
            val networkStatus = networkStatusManager.observeIsConnected().replay(1).refCount()

            val playlistItems: Observable<*>

            val observabletitleTrigger: Observable<*>

            val observabelCountTrigger: Observable<*>

            val observefinalContet: Observable<Boolean>
            init
            {
                // Shared with replay(1) so the success path and the failure stream read one
                // repository subscription instead of starting two loads.
                val playlistSource = RequestResults
                    .toResult(ViewUtils.toObservable(playlistsDao.observePlaylist(playlistId)))
                    .replay(1)
                    .refCount()
                val playlist = ObservableExtensions.successes(playlistSource)
                val filteredPlaylist = ObservableFilter(playlist, CallbackAdapter(CaseDispatcher(16), 4))
                val mappedPlaylist = ObservableMap(filteredPlaylist, CallbackAdapter(DispatchFunction(this, 9), 5))
                // Only the first mapped playlist becomes the item list; later repository emissions
                // do not replace what the user is reordering.
                playlistItems = mappedPlaylist.take(1)
                    .observeOn(uiScheduler)
                    .replay(1)
                    .refCount()
                // withLatestFrom below drops a done click until both this stream and playlist have
                // emitted at least once.
                val mergedItems = Observable.merge(playlistItems, itemsSubject)
                    .replay(1)
                    .refCount()
                // Each refresh takes the latest items together with the latest playlist
                val refreshed = refreshSubject
                    .withLatestFrom(mergedItems, playlist, CallbackAdapter({ _: Any?, items: Any?, p: Any? -> (p as Playlist).withUpdatedSongs((items as List<*>).map { (it as PlaylistItemViewModel).playlistItem }) }, 6))
                // The refresh result goes back to playlistsDao through PlaylistMapper 2. Its
                // output is moved to uiScheduler and shared by both the title and count streams.
                val observabelState = RequestResults.toResult(refreshed.switchMap { PlaylistMapper(playlistsDao, 2)(it) as Observable<*> })
                    .observeOn(uiScheduler)
                    .replay(1)
                    .refCount()
                // The save uses switchMap, so a second done click before the first save ends
                // disposes the first, and only the latest save can succeed here. delay emits on
                // computationScheduler, hence the move back to uiScheduler.
                observabletitleTrigger = ObservableExtensions
                    .successes(observabelState)
                    .delay(1500L, TimeUnit.MILLISECONDS, computationScheduler)
                    .observeOn(uiScheduler)
                // Fires without delay on a failed load or a failed save.
                observabelCountTrigger = Observable
                    .merge(ObservableExtensions.failures(playlistSource), ObservableExtensions.failures(observabelState))
                    .observeOn(uiScheduler)
                // True on each done click and false once the save succeeds or any failure arrives;
                // for example, a click at 0 ms and a save finishing at 200 ms give true at 0 and
                // false at 1700.
                observefinalContet = Observable
                    .merge(
                        refreshSubject.map { true },
                        observabletitleTrigger.map { false },
                        observabelCountTrigger.map { false }
                    )
                    .observeOn(uiScheduler)
            }
        override fun onDoneClicked() {
            // Only the emission matters, since the combiner in init ignores the refresh value.
            refreshSubject.onNext(Any())
    }
    override fun dragStarts(): Observable<*> {
                    return playlistsState
    }
    override fun activityActions(): Observable<*> {
                    return observabelCountTrigger
    }
    override fun items(): Observable<List<AdapterItem>> {
                    return playlistItems as Observable<List<AdapterItem>>
    }
    override fun submitOrder(items: List<AdapterItem>) {
                    // The list cast is unchecked, so a wrong element type surfaces only when a
                    // refresh maps the items to playlistItem.
                    itemsSubject.onNext(items as List<PlaylistItemViewModel>)
    }
    override fun footerState(): Observable<Boolean> {
                    return observefinalContet
    }
    override fun finishEvents(): Observable<*> {
                    return observabletitleTrigger
    }

}
