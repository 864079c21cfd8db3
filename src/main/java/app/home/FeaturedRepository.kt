/*
 * Builds three FeaturedCache instances when the repository is constructed, for the home, music and
 * video carousels. All three share the same service, network, auth, scheduler and cache
 * dependencies and differ only in their cache key prefix and request.
 */
package app.home

import com.qualarel.rx.observables.NetworkObservableProvider
import com.qualarel.zumba.api.ApiService
import com.qualarel.zumba.api.cache.CacheConstants
import com.qualarel.zumba.api.cache.CacheProvider
import com.qualarel.zumba.dao.AuthDao

/** The featured carousels of the home, music and video screens (FeaturedPresenter picks one by LayoutProvider). */
class FeaturedRepository(
    service: ApiService,
    networkObservableProvider: NetworkObservableProvider,
    authDao: AuthDao,
    networkScheduler: rx.Scheduler,
    cacheProvider: CacheProvider,
) {
    /**
     * The lambda becomes this cache's getRequest and is called with the service passed in. All
     * three caches send the same "iphone" argument.
     */
    val homeCache = FeaturedCache(service, networkObservableProvider, authDao, networkScheduler, cacheProvider,
        CacheConstants.CACHE_KEY_FEATURED_HOME) { it.featuredHome("iphone") }
    val musicCache = FeaturedCache(service, networkObservableProvider, authDao, networkScheduler, cacheProvider,
        CacheConstants.CACHE_KEY_FEATURED_MUSIC) { it.featuredMusic("iphone") }
    val videoCache = FeaturedCache(service, networkObservableProvider, authDao, networkScheduler, cacheProvider,
        CacheConstants.CACHE_KEY_FEATURED_VIDEO) { it.featuredVideo("iphone") }
}
