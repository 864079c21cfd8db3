/*
 * Resolves playable URLs for single songs and for playlists, and also serves playlist URLs through
 * SongsUrlFetcher. Each music id or playlist id gets its own inner DAO, which a Guava LoadingCache
 * creates on first use and then keeps. Each DAO builds one cached Observable in its init, so
 * repeated calls with the same id share one request and its result until the timeout.
 * requireFreshUrl evicts a song's DAO so that a new one with a new request is built.
 */
package com.qualarel.zumba.dao

import android.net.Uri
import qualarel.com.zumbacommons.download.interfaces.MusicUrl
import qualarel.com.zumbacommons.download.interfaces.SongsUrlFetcher
import com.qualarel.zumba.extensions.filterSuccess
import com.qualarel.rx.ResponseOrError
import com.qualarel.rx.dagger.NetworkScheduler
import com.qualarel.rx.dagger.UiScheduler
import com.qualarel.zumba.api.ApiService
import com.qualarel.zumba.api.model.PlaylistSongUrl
import com.qualarel.zumba.extensions.cacheWithTimeoutMinutes
import com.qualarel.zumba.extensions.mapSuccess
import com.qualarel.zumba.extensions.toResponseOrError
import com.qualarel.zumba.preferences.AppPreferences
import com.qualarel.zumba.utils.CrashlyticsHelper
import com.google.common.cache.CacheBuilder
import com.google.common.cache.CacheLoader
import rx.Observable
import rx.Scheduler
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MusicUriDaos @Inject constructor(private val apiService: ApiService,
                                       @param:NetworkScheduler private val networkScheduler: Scheduler,
                                       @param:UiScheduler private val uiScheduler: Scheduler,
                                       private val appPreferences: AppPreferences) : SongsUrlFetcher {

    /**
     * No size or expiry is set on either cache, so a DAO stays until it is invalidated; how fresh
     * its data is depends on the Observable's own timeout.
     */
    private val musicUriDaos = CacheBuilder.newBuilder()
            .build(object : CacheLoader<Long, MusicUriDao>() {
                override fun load(musicId: Long): MusicUriDao {
                    return MusicUriDao(musicId)
                }
            })
    private val playlistUriDaos = CacheBuilder.newBuilder()
            .build(object : CacheLoader<String, PlaylistUriDao>() {
                override fun load(playlistId: String): PlaylistUriDao {
                    return PlaylistUriDao(playlistId)
                }
            })

    fun getMusicUriObservable(musicId: Long, requireFreshUrl: Boolean):
            Observable<ResponseOrError<Uri>> {
        // When true, invalidate followed by getUnchecked loads a new MusicUriDao, dropping a
        // cached URL even within its ten minutes.
        if (requireFreshUrl) {
            musicUriDaos.invalidate(musicId)
        }
        return musicUriDaos.getUnchecked(musicId).musicUriObservable
    }

    fun getUrlsForPlaylist(playlistId: String): Observable<ResponseOrError<List<PlaylistSongUrl>>> {
        return playlistUriDaos.getUnchecked(playlistId).playlistSongsUrls
    }

    /**
     * The Long id becomes its decimal string, so 42 here and "42" in getUrlsForPlaylist share one
     * PlaylistUriDao and cached request; each element is cast to the commons MusicUrl type.
     */
    override fun getPlaylistSongsUrls(playlistId: Long): Observable<ResponseOrError<List<MusicUrl>>> {
        return playlistUriDaos.getUnchecked(playlistId.toString()).playlistSongsUrls
                .mapSuccess({ it.map { url -> url as MusicUrl } })
    }

    /**
     * Only the first entry is checked: a non-empty list whose first assetUrl is neither null nor
     * empty passes, and later entries are ignored.
     */
    private fun checkIfUrlIsNotEmpty(musicUrls: List<com.qualarel.zumba.api.model.MusicUrl>): Boolean {
        return !musicUrls.isEmpty() && !musicUrls[0].assetUrl.isNullOrEmpty()
    }

    private inner class MusicUriDao internal constructor(musicId: Long) {
        val musicUriObservable: Observable<ResponseOrError<Uri>>

        init {
            // Runs when a DAO is created, that is on a cache miss, not on every call.
            CrashlyticsHelper.setKeys("Music ID" to musicId)
            // Only the first URL is used; filterSuccess with checkIfUrlIsNotEmpty means Uri.parse
            // only sees a list whose first assetUrl has content. The result is cached for ten
            // minutes on the network scheduler.
            musicUriObservable = apiService.getMusicUrl(musicId, appPreferences.deviceId)
                    .subscribeOn(networkScheduler)
                    .observeOn(uiScheduler)
                    .toResponseOrError()
                    .filterSuccess({ checkIfUrlIsNotEmpty(it) })
                    .mapSuccess({ Uri.parse(it[0].assetUrl) })
                    .cacheWithTimeoutMinutes(networkScheduler, 10)
        }
    }

    private inner class PlaylistUriDao internal constructor(playlistId: String) {
        val playlistSongsUrls: Observable<ResponseOrError<List<PlaylistSongUrl>>>

        init {
            // Cached for 90 minutes, and no method here invalidates playlist entries, so the same
            // list is replayed until the timeout.
            playlistSongsUrls = apiService.getUrlsForPlaylist(playlistId, appPreferences.deviceId)
                    .subscribeOn(networkScheduler)
                    .observeOn(uiScheduler)
                    .toResponseOrError()
                    .cacheWithTimeoutMinutes(networkScheduler, 90)
        }

    }
}
