/*
 * Holds search state for the music list: the current items, a screen name and an audio session id.
 * It also holds three subjects whose emissions are merged into one Flow of strings. Query
 * emissions keep only the latest value of each 500 ms window, are throttled on the computation
 * scheduler and are delivered on the UI scheduler. Favorite and rating emissions pass through
 * unthrottled, and each call to observeChanges builds a new merged stream.
 */
package app.music.list

import app.music.list.NavigationHub as ZinAppNavigator
import app.di2.MusicFavoriteRepository
import app.home.BpmRepository
import com.qualarel.zumba.utils.NetworkStatusManager
import app.player.PlayerSessionController
import com.meldetor.shared.interfaces.MusicItem
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.rx2.asFlow
import rating.cache.MusicRatingSource
import java.util.concurrent.TimeUnit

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
     * A BehaviorSubject replays its latest value, so a new collector receives the last query at
     * once.
     */
    private val queryObservable = BehaviorSubject.create<String>()
    var items = emptyList<MusicItem>()
    private val favoriteObservable = BehaviorSubject.create<String>()
    private val ratingObservable = BehaviorSubject.create<String>()


    var screenName: String = "NewSearchMusic"

    var audioSessionId: String = "no_session_id"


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





}
