/*
 * clearAllData calls each injected store's reset method once, in a fixed order and with no return
 * value. No step is wrapped in a try, so if one step throws, the stores after it are left as they
 * were.
 */
package com.qualarel.zumba.utils

import com.qualarel.zumba.api.cache.CacheProvider
import com.qualarel.zumba.audio.AudioSession
import com.qualarel.zumba.dao.MusicCategoryDao
import com.qualarel.zumba.dao.PlaylistsDao
import com.qualarel.zumba.dao.VideoCategoryDao
import com.qualarel.zumba.dao.VolumesDao
import com.qualarel.zumba.dao.favorite.FavoritesCache
import javax.inject.Inject
import javax.inject.Named

/**
 * Drops everything kept for the signed-in user: the playing session, cached responses, favourites
 * and the cached playlists, volumes and categories.
 */
class ClearHelper @Inject constructor(
        private val cacheProvider: CacheProvider,
        @Named("music_favs_cache") private val musicFavsCache: FavoritesCache,
        @Named("video_favs_cache") private val videoFavsCache: FavoritesCache,
        private val playlistsDao: PlaylistsDao,
        private val audioSession: AudioSession,
        private val volumesDao: VolumesDao,
        private val musicCategoryDao: MusicCategoryDao,
        private val videoCategoryDao: VideoCategoryDao) {

    fun clearAllData() {
        // Playback is stopped before any cache or store is emptied.
        audioSession.stopSession()
        cacheProvider.clearAllCache()
        musicFavsCache.clear()
        videoFavsCache.clear()
        // The DAOs are only told to invalidate; what each one discards is up to that DAO.
        playlistsDao.invalidate()
        volumesDao.invalidateCache()
        musicCategoryDao.invalidateAll()
        videoCategoryDao.invalidateAll()
    }
}
