package app.home

import app.api.ContentApiService
import com.google.common.cache.CacheBuilder

class CachedApiHolder  (
    val apiService: ContentApiService
) {

    /**
     * Cache entries are loaded through RemoteRoutes, which receives this holder.
     */
    val cache =
        CacheBuilder.newBuilder()
            .build(RemoteRoutes(this, 2))
}
