/*
 * Abstracts caching: one call clears every cache, another returns a typed CacheSubject creator for
 * a key.
 */
package qualarel.com.zumbacommons.api.cache

import com.qualarel.rx.subjects.CacheSubject

import java.lang.reflect.Type

interface CacheMaker {
    fun clearAllCache()

    fun <T> getCacheCreatorForKey(
        key: String,
        type: Type
    ): CacheSubject.CacheCreator<T>
}
