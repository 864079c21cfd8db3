/*
 * Keeps a shared favourite cache in step with the server for one kind of media, leaving the actual
 * calls to subclasses. On construction it loads the stored list and replaces the cache content
 * with it. After that, each AddToFavorites pushed into requestSubject is paired with the item's
 * cached state, throttled, and turned into an add or a remove call. A successful call writes the
 * flipped state back into the cache. Both successes and failures reach subscribers of
 * favoritesResults, and favoriteUpdates narrows them to ids that became favourites.
 */
package favorites

import app.api.DataSource
import app.either.Either
import app.either.ObservableExtensions
import either.toResultStream
import qualarel.com.zumbacommons.extensions.retryOnNetworkBecameActive
import app.home.UserSessionState
import com.qualarel.zumba.api.model.AddToFavorites
import media.MediaItemRef
import com.qualarel.zumba.utils.NetworkStatusManager
import rx.RxTransforms
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap

abstract class FavoritesRepository(val apiService: DataSource,
                                   val favoritesCache: FavoritesCache,
                                   networkStatusManager: NetworkStatusManager,
                                   authDao: UserSessionState,
                                   networkScheduler: Scheduler,
                                   val uiScheduler: Scheduler) {

    /**
     * Each request toggles the cached state of request.id; it carries no target value. A
     * PublishSubject keeps nothing, so requests pushed before anything subscribes downstream are
     * lost.
     */
    val requestSubject: PublishSubject<AddToFavorites> = PublishSubject.create()

    val favoritesResults: Observable<Either<Throwable, Pair<String, Boolean>>>

    val favoriteUpdates: Observable<*>

    init {
        // loads the stored favourites and replaces the cache content with them
        val favorites = loadFavorites().toObservable()
        // Only successful loads reach the subscriber, because successes keeps just the success
        // side of the result stream, so a failed load leaves the cache as it was.
        ObservableExtensions.successes(RxTransforms.authenticated(favorites.toResultStream().retryOnNetworkBecameActive(networkStatusManager), authDao))
                .observeOn(uiScheduler)
                .subscribe { list: List<MediaItemRef> ->
                    favoritesCache.favoritesById.asMap().values.forEach { it.onNext(false) }
                    // Clearing every known id and zeroing the count first makes ids missing from
                    // the new list read as not favourite. setAllFavorites then counts each listed
                    // id up from 0, so three new ids give a count of 3.
                    favoritesCache.favoriteCount.onNext(0)
                    favoritesCache.setAllFavorites(list, true)
                }

        // pairs every request with its current favourite state
        val debounced = requestSubject.flatMap({ request: AddToFavorites ->
            val just = Observable.just(request)
            // withLatestFrom on the id's BehaviorSubject takes its current value at once, which is
            // false for an id the cache has not seen. The following throttleFirst passes one
            // request and drops every other one, whatever its id, for the next second.
            just.withLatestFrom(favoritesCache.favoritesById.getUnchecked(request.id)) { x, y -> Pair(x, y) }
        }, Int.MAX_VALUE).throttleFirst(1L, TimeUnit.SECONDS, Schedulers.computation())

        // removes a favourite that is already set, adds it otherwise
        val switched = debounced.flatMapSingle({ (request, isAlreadyFavorite): Pair<AddToFavorites, Boolean> ->
            val call: Single<*> = if (isAlreadyFavorite) {
                // The cache says the item is a favourite, so the request removes it.
                removeFavorite(request)
            } else {
                addFavorite(request)
            }
            // On success the result holds the id and the flipped state: a request for an id cached
            // as true yields (id, false). A failed call stays on the error side and carries no
            // state.
            ObservableExtensions.mapRight(ObservableExtensions.toEither(call as Single<Any>)) { Pair(request.id, !isAlreadyFavorite) }.observeOn(uiScheduler)
        })
        // The cache write runs in doOnNext before subscribers see the result. share() keeps one
        // upstream for all subscribers, so each call runs and writes only once. The chain starts
        // only when favoritesResults or favoriteUpdates is subscribed.
        favoritesResults = switched.doOnNext { result -> result.getOrNull()?.let { (id, isFavorite): Pair<String, Boolean> ->
            favoritesCache.setFavorite(id, isFavorite)
        } }.share()

        val results = ObservableExtensions.successes(favoritesResults)
        val filtered = ObservableFilter(results, { (_, isFavorite): Pair<String, Boolean> -> isFavorite })
        // Emits only the ids of items that were added; removals and failures are filtered out.
        favoriteUpdates = ObservableMap(filtered, { (id, _): Pair<String, Boolean> -> id }).share()
    }

    abstract fun addFavorite(newFavorites: AddToFavorites): Single<*>

    abstract fun removeFavorite(removeFavorites: AddToFavorites): Single<*>

    /**
     * Called from the base init block, before a subclass has set its own properties, so
     * implementations may rely only on what the base class holds.
     */
    abstract fun loadFavorites(): Single<List<MediaItemRef>>
}
