package app.home


/** Creates the object for a key; [kind] selects what is created from [source]. */
class MultiFactory(
    val source: Any,
    val kind: Int,
) : com.google.common.cache.CacheLoader<Any, Any>() {
    /**
     * Only kinds 2 and 3 are built (CachedApiHolder, PlaylistRepository); the others stand in
     * MultiFactoryUncalled.kt. The pageKey type must match kind. Kinds 0 and 3 take a Number, 1 a SongsCacheKey, 2 and 5 or
     * above a String, and 4 CategoryParams.
     */
    override fun load(pageKey: Any): Any = when (kind) {
        2 -> {
            val key = pageKey as String
            WaveformLoader(key, (source as CachedApiHolder).apiService)
        }
        3 -> {
            val id = (pageKey as Number).toLong()
            val playlistRepository = source as PlaylistRepository
            PlaylistState(playlistRepository, id, playlistRepository.userPreferences)
        }
        else -> throw IllegalArgumentException("MultiFactory kind $kind")
    }
}
