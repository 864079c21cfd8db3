package app.text

import cache.CacheApi
import stores.StoresManager

/**
 * What a store built by app.store.createStore is made from: the manager that clears the stores
 * together and the local cache its source of truth keeps its entries in.
 */
class CacheExpiry(
    val manager: StoresManager,
    val storage: CacheApi,
) {
    /** The local cache the source of truth keeps its entries in (the same as [storage]). */
    val sourceFactory: CacheApi get() = storage
}
