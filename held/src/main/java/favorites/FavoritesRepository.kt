package favorites

import app.api.DataSource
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

/**
 * Base for one kind of favourites. Subclasses supply the add, remove and load calls, and all of
 * them write into the shared cache passed in.
 */
abstract class FavoritesRepository(val apiService: DataSource,
                                   val favoritesCache: FavoritesCache,
                                   networkStatusManager: NetworkStatusManager,
                                   authDao: UserSessionState,
                                   networkScheduler: Scheduler,
                                   val uiScheduler: Scheduler) {

    /**
     * Each request toggles the favourite state of its id.
     */
    val requestSubject: PublishSubject<AddToFavorites> = PublishSubject.create()

    val favoritesResults: Observable<Pair<String, Boolean>>

    val favoriteUpdates: Observable<*>

    init {
        // loads the stored favourites and replaces the cache content with them
        val favorites = loadFavorites().i()
        c5.g_2.x0(RxTransforms.authenticated(c5.g_2.F0(favorites).retryOnNetworkBecameActive(networkStatusManager), authDao))
                .observeOn(networkScheduler)
                .B { list: List<MediaItemRef> ->
                    favoritesCache.favoritesById.b()
                    favoritesCache.favoriteCount.c(0)
                    favoritesCache.setAllFavorites(list, true)
                }

        // pairs every request with its current favourite state
        val debounced = requestSubject.p({ request: AddToFavorites ->
            val just = Observable.just(request)
            // Reading an unknown id creates its cache entry through the cache's factory.
            com.bumptech.glide.d_2.s0(just, favoritesCache.favoritesById.a(request.id))
        }, Int.MAX_VALUE).H(1L, TimeUnit.SECONDS, Schedulers.computation())

        // removes a favourite that is already set, adds it otherwise
        val switched = Oi.e_2(0, debounced, { (request, isAlreadyFavorite): Pair<AddToFavorites, Boolean> ->
            val call: Single<*> = if (isAlreadyFavorite) {
                removeFavorite(request)
            } else {
                addFavorite(request)
            }
            // The emitted state is the flipped one: a request on a favourite id yields (id,
            // false), otherwise (id, true).
            c5.g_2.t0(c5.g_2.H0(call)) { Pair(request.id, !isAlreadyFavorite) }.d(uiScheduler)
        })
        // Writing each result into the cache also moves the favourite count.
        favoritesResults = c5.g_2.N(switched) { (id, isFavorite): Pair<String, Boolean> ->
            favoritesCache.setFavorite(id, isFavorite)
        }.z()

        val results = c5.g_2.x0(favoritesResults)
        val filtered = ObservableFilter(results, { (_, isFavorite): Pair<String, Boolean> -> isFavorite })
        // Only ids that became favourites get through here, because removals are dropped by the
        // filter above.
        favoriteUpdates = ObservableMap(filtered, { (id, _): Pair<String, Boolean> -> id }).z()
    }

    abstract fun addFavorite(newFavorites: AddToFavorites): Single<*>

    abstract fun removeFavorite(removeFavorites: AddToFavorites): Single<*>

    abstract fun loadFavorites(): Single<List<MediaItemRef>>
}
