package app.home

import api.DataSource
import caching.CacheBuilder

class CachedApiHolder  (
    val apiService: DataSource
) {

    /**
     * Cache entries are loaded through RemoteRoutes, which receives this holder.
     */
    val cache =
        CacheBuilder.newBuilder()
            .build(RemoteRoutes(this, 2))
}
