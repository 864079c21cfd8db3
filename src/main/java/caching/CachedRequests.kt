package caching

import com.qualarel.zumba.api.cache.CacheConstants
import com.qualarel.zumba.api.cache.CacheProvider
import io.reactivex.rxjava3.core.Single

/**
 * Requests whose last answer is kept in the app's cache under a [CacheConstants.CacheInput]: a
 * successful answer is written over the kept one; a failed request answers the kept one instead,
 * and fails only when nothing was kept yet.
 */
object CachedRequests {

    @JvmStatic
    fun <T : Any> cached(request: Single<T>, cache: CacheProvider, input: CacheConstants.CacheInput): Single<T> =
        Single.defer {
            val creator = cache.getCacheCreatorForKey<T>(input.key, input.type)
            request
                .doOnSuccess { creator.writeToCache(it) }
                .onErrorResumeNext { error ->
                    val kept = creator.readFromCache()
                    if (kept != null) Single.just(kept) else Single.error(error)
                }
        }
}
