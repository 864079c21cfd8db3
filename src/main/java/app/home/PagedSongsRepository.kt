/*
 * Sets up a paged song list: signals to refresh, load more and invalidate, a pagination state, and
 * a cached store built with PagedSongsFunctions and the given timeout. Songs are loaded again for
 * each access token, and loadMoreSubject is passed along as the trigger.
 */
package app.home

import app.zumba.providers.RxStoresManager as Stores
import app.cache3.CacheInput
import app.cache3.StoreParams
import com.qualarel.zumba.preferences.UserPreferences
import app.feed.PageRequest
import app.rx.resubscribeOn
import io.reactivex.rxjava3.core.Observable
import com.qualarel.zumba.dao.PaginationMeta
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import com.qualarel.zumba.dao.CacheTimeout

class PagedSongsRepository(
    userPreferences: UserPreferences,
    scheduler: Scheduler,
    cacheInput: CacheInput,
    val loadMoreKey: PageKey,
    val loadApiEndpoint: (PageRequest) -> Observable<out List<*>>,
    cacheTimeout: CacheTimeout,
    storesManager: Stores
) {


    val refreshSubject: PublishSubject<Unit> = PublishSubject.create()
    val loadMoreSubject: PublishSubject<Unit> = PublishSubject.create()
    val invalidateSubject: PublishSubject<Any> = PublishSubject.create()

    /**
     * Seeded so every subscriber gets a PaginationMeta(false) state at once, before any load
     * finishes.
     */
    val stateSubject: BehaviorSubject<PaginationMeta> = BehaviorSubject.createDefault(PaginationMeta(false))
    /**
     * Same object as stateSubject, not a copy.
     */
    val state = stateSubject

    /**
     * Built while the constructor runs, with this instance, the cache timeout and unit, the stores
     * manager and the cache input.
     */
    val pagedCache = StoreParams(
        PagedSongsFunctions(this, 2),
        cacheTimeout.timeout, cacheTimeout.unit,
        storesManager,
        cacheInput
    )

    /**
     * The preferences must be a UserPreferences2, or construction throws ClassCastException. Each
     * new access token switches to a new stream from PagedSongsFunctions(this, 0) and drops the
     * one for the old token.
     */
    val songsObservable = resubscribeOn(
        (userPreferences as app.preferences.UserPreferences2).accessTokenFlow.toObservable()
            .switchMap { PagedSongsFunctions(this, 0)(it) as Observable<Any> }
            .subscribeOn(scheduler),
        loadMoreSubject
    )

}
