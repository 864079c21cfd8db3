/*
 * Creates a per-key repository or holder from a shared source, with kind choosing how pageKey is
 * read. It can be a numeric id, a songs cache key, category params, or, for any other kind, a
 * challenge id string.
 */
package app.home

// Kinds of MultiFactory that nothing builds (CachedApiHolder builds 2, PlaylistRepository 3), moved verbatim.

import com.qualarel.zumba.view.categories.CategoryParams
import app.challenges.cache.ChallengeCacheEntry
import app.challenges.cache.ChallengeRepository
import app.songs.PagedSongsDependencies
import app.ui.playlist.PlaylistUiUtils

private fun MultiFactoryUncalledBranches(source: Any, kind: Int, pageKey: Any): Any = when (kind) {
        0 -> {
            // Any Number is accepted and converted with toLong, so an Int 7 and a Long 7 give the
            // same id.
            val id = (pageKey as Number).toLong()
            SharedRequest(source as RequestFactory, id)
        }
        1 -> {
            val cacheKey = pageKey as SongsCacheKey
            val dependencies = source as PagedSongsDependencies
            // The cache key's string form selects the session config, and the same key is also
            // passed in directly.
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
        4 -> {
            val mediaParams = pageKey as CategoryParams
            MediaStreamHolder(source as MediaStreamRepository, mediaParams)
        }
        else -> {
            val challengeId = pageKey as String
            ChallengeCacheEntry(source as ChallengeRepository, challengeId)
        }
}
