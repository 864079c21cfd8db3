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
            .build(MultiFactory(this, 2))

    /** The waveform stream of the cached loader for this music id. */
    fun waveformUrl(musicId: String) = (cache.getUnchecked(musicId) as WaveformLoader).waveform
}
