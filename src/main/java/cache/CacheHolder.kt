/*
 * Wraps the JsonCacheFile that a cache read hands back.
 */
package cache

import cache2.JsonCacheFile

class CacheHolder(val cacheProvider: JsonCacheFile)
