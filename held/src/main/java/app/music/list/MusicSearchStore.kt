package app.music.list

import app.music.list.NavigationHub as ZinAppNavigator
import app.di2.MusicFavoriteRepository
import app.duration.TrackAdapterItem
import app.home.BpmRepository
import com.qualarel.zumba.utils.NetworkStatusManager
import app.rx.toObservableStream
import app.player.PlayerSessionController
import com.meldetor.shared.interfaces.MusicItem
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.asObservable
import app.music3.MusicItemViewModel
import rating.cache.MusicRatingSource
import java.util.concurrent.TimeUnit

/**
 * Builds list rows for search results. Every row shares this store's query, favorite and rating
 * subjects, so events from the rows come back out of observeChanges.
 */
class MusicSearchStore(
    private val favoriteDao: MusicFavoriteRepository,
    private val audioSession: PlayerSessionController,
    private val localMusicBpmDao: BpmRepository,
    private val networkStatusManager: NetworkStatusManager,
    private val ratingsProvider: MusicRatingSource,
    private val zinAppNavigator: ZinAppNavigator,
    private val uiScheduler: Scheduler,
) {

    /**
     * A BehaviorSubject, so a row that subscribes late still gets the latest query at once. It
     * stays empty until a query is pushed.
     */
    private val queryObservable = BehaviorSubject.create<String>()
    /**
     * Replaced by the last response passed to toViewItems or toSelectableItems. An empty response
     * leaves it empty.
     */
    var items = emptyList<MusicItem>()
    private val favoriteObservable = BehaviorSubject.create<String>()
    private val ratingObservable = BehaviorSubject.create<String>()

    // The screen name serves as the prefix of the audio session ids started from this screen.
    val playingStateObservable =
        Flowable.combineLatest(
            audioSession.playerState.playingTrack,
            audioSession.audioSessionManager.sessionIdStateFlow,
            BiFunction { playingTrack, sessionId ->
                playingTrack to sessionId.startsWith(screenName)
            }
        ).toObservableStream()
            .replay(1)
            .refCount()

    var screenName: String = "NewSearchMusic"

    /**
     * Stays "no_session_id" until assigned. MusicItemClickHandler passes this value to the song
     * sheet.
     */
    var audioSessionId: String = "no_session_id"


    /**
     * Throttled queries emit at most once per 500 ms, keeping the last one in each window, and are
     * delivered on uiScheduler. Favorite clicks and rating events pass through unthrottled.
     */
    fun observeChanges(): Flow<String> {
        val loading = queryObservable
            .throttleLast(500, TimeUnit.MILLISECONDS, Schedulers.computation())
            .observeOn(uiScheduler)
            .doOnNext {
            }
        val favoriteChange = favoriteObservable.doOnNext {
        }
        val ratingChange = ratingObservable.doOnNext {
        }
        return Observable.merge(loading, favoriteChange, ratingChange).asFlow()
    }

    /**
     * Returns one wrapper per track, in response order.
     */
    fun toViewItems(response: List<MusicItem>): List<TrackAdapterItemWrapper2> =

        response.map { item ->
            TrackAdapterItem(
                music = item,

                musicTitle = queryObservable,
                isFavorite = favoriteDao.observeFavorite(item.mediaId),
                favoriteEventRelay = favoriteDao.favoriteEvents,
                isTrackPlaying = observePlayingState(item.mediaId),
                playingStateObservable = playingStateObservable,
                bpmObservable = localMusicBpmDao.observedBpms,

                showPremiumIcon = Observable.just(item.isAccessible),
                onFavoriteClick = { favoriteObservable.onNext(it) },
                ratingEvents = ratingObservable,
                networkStatus = networkStatusManager.networkState,
                ratingObservable = ratingsProvider.observeMusicRating(item)
            )
        }.map {
            TrackAdapterItemWrapper2(it)
        }.also { items = response }

    /**
     * switchMap drops the previous progress stream whenever the playing state changes.
     * startWith(0f to "") gives a row a value before the first emission.
     */
    fun observePlayingState(trackId: String): Observable<Pair<Float, String>> = playingStateObservable
        .switchMap { playingState ->
            audioSession.observeTrackProgress(trackId, playingState)
        }
        .startWith(0f to "")


    /**
     * A row is selected while its item is in selectedMusicItems. tryEmit never suspends, so a
     * click can be dropped when the shared flow has no room.
     */
    fun toSelectableItems(
        response: List<MusicItem>,
        selectedMusicItems: StateFlow<List<MusicItem>>,
        itemSelectedMutableSharedFlow: MutableSharedFlow<MusicItem>
    ): List<TrackAdapterItemWrapper2> =
        response.map { item ->
            MusicItemViewModel(
                music = item,

                musicTitle = queryObservable,
                isFavorite = favoriteDao.observeFavorite(item.mediaId),
                favoriteEventRelay = favoriteDao.favoriteEvents,
                isTrackPlaying = observePlayingState(item.mediaId),
                playingStateObservable = playingStateObservable,
                bpmObservable = localMusicBpmDao.observedBpms,

                showPremiumIcon = Observable.just(item.isAccessible),
                networkStatus = networkStatusManager.networkState,
                itemWasSelected = itemSelectedMutableSharedFlow::tryEmit,
                selectedTrackId = selectedMusicItems.asObservable()
                    .map { selectedMusic ->
                        return@map item in selectedMusic
                    },

                ratingObservable = ratingsProvider.observeMusicRating(musicItem = item)


            )
        }.map {
            TrackAdapterItemWrapper2(it)
        }.also { items = response }

}
