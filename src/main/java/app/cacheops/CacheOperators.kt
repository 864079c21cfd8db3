package app.cacheops

import app.cache.CacheDependencies
import app.cache3.CacheInput
import app.cache3.SlotCacheCreator
import com.qualarel.rx.subjects.CacheSubject
import interop.toV1Observable
import interop.toV3Observable
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Observable

/** Disk caching of API answers for the RxJava 3 streams. */
object CacheOperators {

    /**
     * The answers of [source] pass through the disk entry of [input] in the playlists cache of
     * [dependencies]: the cached value first (if any), then each fresh one, which is written back
     * (as ResponsesCache.cacheTransformer does for the RxJava 1 streams). [kind] is the caller's
     * tag of the entry and changes nothing.
     */
    @JvmStatic
    fun <T : Any> withCache(source: Observable<T>, dependencies: CacheDependencies, input: CacheInput, kind: Int): Observable<T> =
        toV1Observable(source, BackpressureStrategy.BUFFER)
            .compose(CacheSubject.behaviorRefCount(SlotCacheCreator<T>(dependencies.cacheManager.openCache(input.key, input.type))))
            .toV3Observable()
}
