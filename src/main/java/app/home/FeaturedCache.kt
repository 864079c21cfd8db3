package app.home

import app.either.Either
import app.either.Left
import app.either.Success
import app.invalidation.InvalidationChannel
import com.qualarel.rx.observables.NetworkObservableProvider
import com.qualarel.rx.subjects.CacheSubject
import com.qualarel.zumba.api.ApiService
import com.qualarel.zumba.api.cache.CacheProvider
import com.qualarel.zumba.api.model.Featured
import com.qualarel.zumba.dao.AuthDao
import com.qualarel.zumba.dao.BaseFeaturedDao
import hu.akarnokd.rxjava.interop.RxJavaInterop

/**
 * One screen's featured carousel items, cached under [keyPrefix] plus the locale's language (the
 * request and caching of [BaseFeaturedDao]). A key sent on [tertiary] loads the list again under it.
 */
class FeaturedCache(
    service: ApiService,
    networkObservableProvider: NetworkObservableProvider,
    authDao: AuthDao,
    networkScheduler: rx.Scheduler,
    cacheProvider: CacheProvider,
    keyPrefix: String,
    private val request: (ApiService) -> rx.Observable<List<Featured>>,
) : BaseFeaturedDao(service, networkObservableProvider, authDao, networkScheduler, cacheProvider, keyPrefix) {

    override fun getRequest(): rx.Observable<List<Featured>> = request(service)

    val tertiary = InvalidationChannel(fixedDelay)

    /** The cache key of the current locale. */
    fun cacheKeyForLocale(): CacheSubject.CacheCreator<List<Featured>> = newCacheCreatorForLanguage()

    /** The cached list, then the fresh one; a failed load as a [Left]. */
    val observable: io.reactivex.Observable<Either<Throwable, List<Featured>>> = RxJavaInterop.toV2Observable(
        featuredObservable.map<Either<Throwable, List<Featured>>> { if (it.isData) Success(it.data()) else Left(it.error()) })
}
