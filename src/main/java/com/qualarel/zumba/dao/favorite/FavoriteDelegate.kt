/*
 * Keeps a FavoritesCache in step with the server and turns favorite toggles into network calls. On
 * construction it loads the whole favorite list once and rebuilds the cache from it. Each
 * AddToFavorites pushed into addToFavoriteObserver is paired with that item's cached flag,
 * throttled, and sent as a remove or add request chosen by the flag. A successful response flips
 * the cached flag, and the result is shared with subscribers. Subclasses supply the three
 * requests.
 */
package com.qualarel.zumba.dao.favorite

import com.qualarel.zumba.extensions.onlySuccess
import com.qualarel.rx.ResponseOrError
import com.qualarel.rx.observables.NetworkObservableProvider
import com.qualarel.zumba.api.ApiService
import com.qualarel.zumba.api.model.AddToFavorites
import com.qualarel.zumba.dao.AuthDao
import com.qualarel.zumba.dao.assertAuthorized
import com.qualarel.zumba.extensions.retryOnNetworkBecameActive
import com.qualarel.zumba.extensions.toResponseOrError
import com.qualarel.zumba.extensions.withLatestValueFrom
import com.qualarel.zumba.shared.MediaItem
import com.qualarel.zumba.utils.RequestData
import java.util.concurrent.TimeUnit
import okhttp3.ResponseBody
import rx.Observable
import rx.Observer
import rx.Scheduler
import rx.subjects.PublishSubject

abstract class FavoriteDelegate<T : MediaItem>(protected val apiService: ApiService, private val favoritesCache: FavoritesCache, networkObservableProvider: NetworkObservableProvider, authDao: AuthDao, networkScheduler: Scheduler, uiScheduler: Scheduler) {

    private val addOrRemoveFavoriteSubject = PublishSubject.create<AddToFavorites>()

    init {
        // This runs inside the base constructor, so the subclass override of favoriteListRequest
        // runs before the subclass's own properties are assigned and must not depend on them.
        favoriteListRequest()
                .compose { it.toResponseOrError() }
                .compose { it.retryOnNetworkBecameActive(networkObservableProvider) }
                .compose { it.assertAuthorized(authDao) }
                .compose { it.onlySuccess() }
                .observeOn(networkScheduler)
                .subscribe {
                    // Clearing first resets every known id to false and the count to zero, so
                    // favorites missing from the server list end up unmarked.
                    favoritesCache.clear()
                    favoritesCache.updateFavoritesCache(it, true)
                }

    }

    /**
     * The same subject feeds addedToFavoriteObservable, so nothing is sent until something
     * subscribes to that stream or to addedToFavoriteSuccessObservable.
     */
    val addToFavoriteObserver: Observer<AddToFavorites> = addOrRemoveFavoriteSubject

    /**
     * Each request is paired with the latest cached flag for its id. throttleFirst applies across
     * all ids, so a second toggle within one second of an accepted one is dropped, even for
     * another item.
     */
    val addedToFavoriteObservable: Observable<ResponseOrError<Pair<String, Boolean>>> = addOrRemoveFavoriteSubject.flatMap {
        Observable.just(it)
                .withLatestValueFrom(favoritesCache.isFavoriteObservable(it.id))
    }
            .throttleFirst(1, TimeUnit.SECONDS)
            .flatMap { (first, second) ->
                // Toggles the state: removes an existing favorite, adds a new one otherwise
                val source: Observable<ResponseBody> = if (second) {
                    removeFavoriteRequest(first)
                } else {
                    addFavoriteRequest(first)
                }
                // The emitted pair is the id and the new state, the inverse of the flag read
                // before the call.
                source.subscribeOn(networkScheduler)
                        .toResponseOrError()
                        .compose(ResponseOrError.map<ResponseBody, Pair<String, Boolean>> { _ -> (first.id to !second) })
                        .observeOn(uiScheduler)
            }
            .doOnNext {
                // Errors leave the cache untouched. Example: "a" is cached false, the add
                // succeeds, ("a", true) is emitted, the cache becomes true and the count rises by
                // one.
                if (it.isData) {
                    val (id, isFavorite) = it.data()
                    favoritesCache.updateFavorite(id, isFavorite)
                }

            }
            .share()

    fun isFavoriteObservable(id: String): Observable<Boolean> = favoritesCache.isFavoriteObservable(id)

    /**
     * A non-empty list only marks its items true. Only an empty first page clears the cache.
     */
    fun updateFavoritesCache(mediaList: List<MediaItem>, request: RequestData) {
        favoritesCache.updateFavoritesCache(mediaList, request.isFirstPage)
    }

    fun favoriteCountObservable(): Observable<Int> = favoritesCache.favoriteCountObservable()

    fun isFavorite(mediaId: String): Boolean = favoritesCache.isFavorite(mediaId)

    /**
     * Keeps the ids of successful toggles that ended as favorite. Removals and failures are
     * filtered out.
     */
    val addedToFavoriteSuccessObservable: Observable<String> = addedToFavoriteObservable.onlySuccess()
            .filter { (_, isFavorite) -> isFavorite }
            .map { (favoriteId, _) -> favoriteId }
            .share()

    abstract fun addFavoriteRequest(newFavorites: AddToFavorites): Observable<ResponseBody>

    abstract fun removeFavoriteRequest(removeFavorites: AddToFavorites): Observable<ResponseBody>

    abstract fun favoriteListRequest(): Observable<List<T>>
}
