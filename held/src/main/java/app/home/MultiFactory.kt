package app.home

import com.qualarel.zumba.view.categories.CategoryParams
import app.challenges.cache.ChallengeCacheEntry
import app.challenges.cache.ChallengeRepository
import app.songs.PagedSongsDependencies
import app.ui.playlist.PlaylistUiUtils

/** Creates the object for a key; [kind] selects what is created from [source]. */
class MultiFactory(
    val source: Any,
    val kind: Int,
) : com.google.common.cache.CacheLoader<Any, Any>() {
    /**
     * The pageKey type must match kind. Kinds 0 and 3 take a Number, 1 a SongsCacheKey, 2 and 5 or
     * above a String, and 4 CategoryParams.
     */
    override fun load(pageKey: Any): Any = when (kind) {
        0 -> {
            // Any Number is accepted and narrowed to Long, so Int keys also work.
            val id = (pageKey as Number).toLong()
            SharedRequest(source as RequestFactory, id)
        }
        1 -> {
            val cacheKey = pageKey as SongsCacheKey
            val dependencies = source as PagedSongsDependencies
            PagedSongsRepository(
                dependencies.userPreferences,
                dependencies.scheduler,
                dependencies.cacheSessionConfig(cacheKey.toString()),
                cacheKey,
                PlaySongNullMapper(dependencies, 1),
                dependencies.cacheTimeoutConfig(),
                dependencies.rxStoresManager
            )
        }
        2 -> {
            val key = pageKey as String
            WaveformLoader(key, (source as CachedApiHolder).apiService)
        }
        3 -> {
            val id = (pageKey as Number).toLong()
            val playlistRepository = source as PlaylistRepository
            PlaylistState(playlistRepository, id, playlistRepository.userPreferences)
        }
        4 -> {
            val mediaParams = pageKey as CategoryParams
            MediaStreamHolder(source as MediaStreamRepository, mediaParams)
        }
        else -> {
            val challengeId = pageKey as String
            ChallengeCacheEntry(source as ChallengeRepository, challengeId)
        }
    }
}
