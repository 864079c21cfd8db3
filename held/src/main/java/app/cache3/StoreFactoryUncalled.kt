/*
 * Acts as a one-argument function whose kind picks its mode: it either forwards a page request to
 * the owner's request source, or it builds a cache store in the builder scope's context, keyed and
 * typed by the owner's cache input.
 */
package app.cache3

import D7.PageRequest
import Vf.StoreBuilderScope
import app.player5.PlaylistMapperFunction
import ya.CacheStores

class StoreFactory(
    val owner: StoreParams,
    val kind: Int
) : (Any?) -> Any? {
    // Kind 0 maps a request to its observable; any other kind builds the cache store.
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 ->
                owner.run {
                    requestObservable.invoke(p1 as PageRequest)
                }
            else -> {
                // This cast throws ClassCastException if any non-zero kind is handed something
                // other than a builder scope.
                val scope = p1 as StoreBuilderScope
                owner.run {
                    CacheStores.create(
                        scope.storeContext,
                        cacheInput.key,
                        cacheInput.type,
                        PlaylistMapperFunction(15),
                        PlaylistMapperFunction(16),
                        null,
                        96
                    )
                }
            }
        }
    }

}
