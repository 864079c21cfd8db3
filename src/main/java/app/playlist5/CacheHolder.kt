/*
 * Wraps one CacheApi provider in a holder class with no behavior.
 */
package app.playlist5

import cache.CacheApi

internal class CacheHolder(
    val cacheProvider: CacheApi,
)
