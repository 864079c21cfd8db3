/*
 * Holds the signed-in user's stores and wipes them in one pass in clearAllData. Audio is stopped
 * first, then cached files on disk are deleted and both favourite lists emptied. Last, the
 * playlist repository is notified and the in-memory stores are invalidated. The getters add no
 * state: each returns the constructor field it names, so both names reach the same object.
 */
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
    val responsesCache: ResponsesCache,
    val playlistsCache: PlaylistsCache,
    val musicFavsCache: FavoritesCache,
    val videoFavsCache: FavoritesCache,
    val playlistRepository: PlaylistRepository,
    val playerSession: PlayerSessionController,
    val mediaStreamRepository: MediaStreamRepository,
    val musicCategoryDao: MusicCategoryDao,
    val cacheStore: CacheStore,
    val musicRatingCache: VideoRatingCache,
    val videoRatingCache: VideoRatingCache,
    val videoPlayerQueueStore: VideoPlayerQueueStore,
    val analytics: AnalyticsTracker
) {
    /** The stores under the names the logout screen reads them by. */
    val favoritesCache: FavoritesCache get() = musicFavsCache
    val secondaryFavoritesCache: FavoritesCache get() = videoFavsCache
    val contentRepository: MediaStreamRepository get() = mediaStreamRepository
    val classesRepository: MusicCategoryDao get() = musicCategoryDao
    val sessionsRepository: CacheStore get() = cacheStore
    val settingsStore: PlayerSessionController get() = playerSession
    val secondaryVideoRatingCache: VideoRatingCache get() = musicRatingCache
    val analyticsTracker: AnalyticsTracker get() = analytics

    fun clearAllData() {
        // Playback stops before any cache it could read from is cleared.
        playerSession.audioSessionManager.stop(true)
        ResponsesCache.clearCacheFiles(responsesCache.lazyDirectory.value)
        // The cast throws ClassCastException if the lazy directory holds anything but a File.
        PlaylistsCache.deleteUnlistedFiles(playlistsCache.lazyDirectory.value as File)
        // An empty list replaces every music favourite; the video list gets the same call next.
        musicFavsCache.setAllFavorites(emptyList<MediaItemRef>(), true)
        videoFavsCache.setAllFavorites(emptyList<MediaItemRef>(), true)
        // Notified only after the playlist files are deleted, so anything it triggers sees the
        // cleared state.
        playlistRepository.notifyUpdated()
        mediaStreamRepository.invalidateCache()
        musicCategoryDao.invalidateAll()
        cacheStore.invalidateAll()
    }
}
