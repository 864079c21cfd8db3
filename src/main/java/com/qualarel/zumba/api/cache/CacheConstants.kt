/*
 * Holds the cache key strings and builds per-filter, per-user and per-challenge keys from them.
 * Each derived key is a base constant with its arguments appended directly, with no separator. The
 * CacheInput builders pair such a key with the reflected generic Type of the stored list, made by
 * getType, so that cached data can be read back with the right element type.
 */
package com.qualarel.zumba.api.cache

import com.qualarel.zumba.api.model.UserChallengeAttempt
import com.qualarel.zumba.api.model.UserScore
import com.qualarel.zumba.api.model.Video
import com.qualarel.zumba.api.model.ZinMusic
import com.qualarel.zumba.shared.interfaces.MusicItem
import java.lang.reflect.Type

object CacheConstants {
    const val CACHE_KEY_USER = "user"


    //v2
    const val CACHE_KEY_MUSIC = "musicV2"
    /**
     * Used as-is by getMusicCategoriesCacheKey, with no suffix.
     */
    const val CACHE_KEY_CATEGORIES_MUSIC = "music_categoriesV2"
    const val CACHE_KEY_VIDEO = "video_allV2"
    const val CACHE_KEY_CATEGORIES_VIDEO = "video_categoriesV2"
    const val CACHE_KEY_FAVORITES_MUSIC = "music_favoriteV2"
    const val CACHE_KEY_FAVORITES_VIDEO = "video_favoriteV2"
    const val CACHE_KEY_FEATURED_HOME = "FeaturedHomeDaoV2"
    const val CACHE_KEY_FEATURED_MUSIC = "FeaturedMusicDaoV2"
    const val CACHE_KEY_FEATURED_VIDEO = "FeaturedVideoDaoV2"
    const val CACHE_KEY_FEATURED_PLAYLIST = "featured_playlistV2"

    //v3
    const val CACHE_KEY_PLAYLISTS = "playlistsV3"
    const val CACHE_KEY_PLAYLIST_DETAILS = "playlist_with_id_V3"
    const val CACHE_KEY_FEATURED_PLAYLIST_DETAILS = "featured_playlist_detailsV3"

    //other
    const val CACHE_KEY_LOCAL_SONGS_MAPS = "local_songs_map"
    const val CACHE_KEY_SOUND_EFFECTS = "sound_effects"
    const val CACHE_KEY_BPM_MAP = "bpm_map"
    const val CACHE_KEY_CHECKED_ID3_TAGS = "checked_tags"

    //playlist shortcuts
    const val CACHE_KEY_PLAYLISTS_SHORTCUTS = "playlists_shortcuts"

    //choreography steps
    const val CACHE_KEY_CHOREO_STEPS = "choreo_steps"

    //choreo challenges
    const val CACHE_KEY_RECENT_CHALLENGE_ATTEMPTS = "challenge_recent_attempts"
    const val CACHE_KEY_TOP_SCORES = "challenge_top_scores"

    /**
     * Playlist "p1" for user "u1" gives "playlist_with_id_V3p1u1". The user id is part of the key,
     * so each user's details are cached separately.
     */
    fun getCacheKeyForPlaylistDetails(playlistId: String, userId: String) =
            "$CACHE_KEY_PLAYLIST_DETAILS$playlistId$userId"

    /**
     * User "u1" gives "playlistsV3u1".
     */
    fun getCacheKeyForPlaylists(userId: String) =
            "$CACHE_KEY_PLAYLISTS$userId"

    /**
     * Carries the full generic type, because a plain class such as List would lose the element
     * type.
     */
    data class CacheInput(val key: String, val type: Type)

    /**
     * Filter "pop" gives the key "musicV2pop", stored as a list of ZinMusic.
     */
    fun getCacheForMusicFilter(filterName: String) = CacheInput("$CACHE_KEY_MUSIC$filterName",
            getType<List<ZinMusic>>())

    fun getCacheForVideoFilter(filterName: String) = CacheInput("$CACHE_KEY_VIDEO$filterName",
            getType<List<Video>>())

    /**
     * Unlike the music filter cache, favorite music is typed as the MusicItem interface rather
     * than ZinMusic.
     */
    fun getCacheForMusicFavorite(filterName: String) = CacheInput("$CACHE_KEY_FAVORITES_MUSIC$filterName",
            getType<List<MusicItem>>())

    fun getCacheForVideoFavorite(filterName: String) = CacheInput("$CACHE_KEY_FAVORITES_VIDEO$filterName",
            getType<List<Video>>())

    /** The music categories of the landing screen, as the screens' category type. */
    fun getMusicCategoriesCacheKey() = CacheInput(CACHE_KEY_CATEGORIES_MUSIC,
            getType<List<com.meldetor.shared.api.model.MusicCategory>>())

    /** The video categories of the choreo landing screen, as the screens' category type. */
    fun getVideoCategoriesCacheKey() = CacheInput(CACHE_KEY_CATEGORIES_VIDEO,
            getType<List<com.meldetor.shared.api.model.VideoCategory>>())

    /** The user's recent attempts at one challenge: challenge "c1" gives key "challenge_recent_attemptsc1". */
    fun getCacheForRecentChallengeAttempts(challengeId: String) = CacheInput("$CACHE_KEY_RECENT_CHALLENGE_ATTEMPTS$challengeId",
            getType<List<UserChallengeAttempt>>())

    /** The leaderboard of one challenge. */
    fun getCacheForTopScores(challengeId: String) = CacheInput("$CACHE_KEY_TOP_SCORES$challengeId",
            getType<List<UserScore>>())
}
