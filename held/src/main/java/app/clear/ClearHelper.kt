package app.clear

import app.analytics2.AnalyticsTracker
import app.cache.PlaylistsCache
import app.cache.ResponsesCache
import app.home.CacheStore
import app.home.MediaStreamRepository
import app.home.PlaylistRepository
import app.player.PlayerSessionController
import app.video2.VideoPlayerQueueStore
import com.qualarel.zumba.dao.MusicCategoryDao
import favorites.FavoritesCache
import media.MediaItemRef
import rating.cache.VideoRatingCache
import java.io.File

/**
 * Drops everything kept for the signed-in user: the playing session, cached responses and playlists,
 * favourites, volumes and categories. Built with the same arguments, in the same order, everywhere.
 */
class ClearHelper(
    private val responsesCache: ResponsesCache,
    private val playlistsCache: PlaylistsCache,
    private val musicFavsCache: FavoritesCache,
    private val videoFavsCache: FavoritesCache,
    private val playlistRepository: PlaylistRepository,
    private val playerSession: PlayerSessionController,
    private val mediaStreamRepository: MediaStreamRepository,
    private val musicCategoryDao: MusicCategoryDao,
    private val cacheStore: CacheStore,
    private val musicRatingCache: VideoRatingCache,
    private val videoRatingCache: VideoRatingCache,
    private val videoPlayerQueueStore: VideoPlayerQueueStore,
    private val analytics: AnalyticsTracker
) {
    fun clearAllData() {
        playerSession.audioSessionManager.stop(true)
        ResponsesCache.clearCacheFiles(responsesCache.lazyDirectory.value)
        PlaylistsCache.deleteUnlistedFiles(playlistsCache.lazyDirectory.value as File)
        musicFavsCache.setAllFavorites(emptyList<MediaItemRef>(), true)
        videoFavsCache.setAllFavorites(emptyList<MediaItemRef>(), true)
        playlistRepository.notifyUpdated()
        mediaStreamRepository.invalidateCache()
        musicCategoryDao.invalidateAll()
        cacheStore.invalidateAll()
    }
}
