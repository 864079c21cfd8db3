package com.qualarel.zumba.dao

import com.qualarel.zumba.analytics.Analytics
import com.qualarel.zumba.api.ApiService
import qualarel.com.zumbacommons.extensions.callOnNext
import com.qualarel.zumba.extensions.mapSuccess
import com.qualarel.zumba.extensions.refreshWhen
import com.qualarel.zumba.extensions.retryOnNetworkBecameActive
import com.qualarel.zumba.extensions.toResponseOrError
import cache.CacheEntry
import cache.CacheProvider
import changes.PlaylistChangesManager
import com.qualarel.zumba.api.model.ClonePlaylistRequest
import com.qualarel.zumba.api.model.LocalMusic
import com.qualarel.zumba.api.model.PlaylistSong
import com.qualarel.zumba.api.model.PlaylistWithSongs
import com.qualarel.zumba.api.model.SimplePlaylist
import com.qualarel.zumba.audio.model.Playlist
import com.google.common.cache.CacheBuilder
import com.google.common.cache.CacheLoader
import com.google.gson.reflect.TypeToken
import daos.HomeDao
import daos.LocalMusicRefreshListener
import daos.LocalMusicResolver
import daos.PlaylistSongsMerger
import daos.UpdatedPlaylistListener
import daos.UpdatedPlaylistMapper
import diskcache.DiskCacheSource
import diskcache.creator.CacheCreator
import com.qualarel.rx.observables.NetworkObservableProvider
import permissions.hasPermission
import playlists.PlaylistData
import playlists.PlaylistsDaoInterface
import preferences.AppPreferences
import com.qualarel.zumba.preferences.UserPreferences
import com.qualarel.rx.ResponseOrError
import rx.Observable
import java.util.concurrent.TimeUnit

class PlaylistsDao constructor(
        private val apiService: ApiService,
        val networkScheduler: iw.i_2,
        private val uiScheduler: iw.i_2,
        private val uiScheduler2: gr.p,
        private val cacheProvider: CacheProvider,
        private val localMusicDao: LocalMusicDao,
        private val localMusicBpmDao: LocalMusicBpmDao,
        val userPreferences: UserPreferences,
        private val appPreferences: AppPreferences,
        private val networkObservableProvider: NetworkObservableProvider,
        private val analytics: Analytics,
        private val playlistChangesManager: PlaylistChangesManager,
        private val homeDao: HomeDao,
) : PlaylistsDaoInterface {

    /**
     * Typed Any? so that invalidate can emit null as a bare signal.
     */
    private val playlistsRefreshSubject = xw.b_2.X<Any?>()
    private val playlistUpdatedSubject = xw.b_2.X<Long>()
    private val playlistIdWithSongDeletedSubject = xw.b_2.X<Pair<Long, String>>()
    private val playlistIdSubject = xw.b_2.X<Long>()
    private val playlistsSubject = xw.a_2.X<ResponseOrError<List<SimplePlaylist>>>()
    private val playlistsShared = qj.t.Z(qj.t.A0(playlistsSubject.G()))
    /**
     * No size limit or expiry is set, so one holder per playlist id is kept for the life of this
     * DAO, and every caller shares its playlistResponse.
     */
    private val playlistsDaoCache = CacheBuilder.newBuilder()
            .build(object : CacheLoader<Long, PlaylistHolder>() {
                override fun load(key: Long): PlaylistHolder = PlaylistHolder(key, userPreferences)
            })

    // Playlists of the current user, cached on disk per user id
    val playlistsObservable: Observable<ResponseOrError<List<SimplePlaylist>>> = userPreferences.user
            .P(networkScheduler)
            .S(1L, TimeUnit.SECONDS)
            .Q { userId: String ->
                val playlists = apiService.getUserPlaylists()
                        .refreshWhen(playlistsRefreshSubject)
                // The user id in the key keeps each user's cached list separate.
                val cacheEntry = cacheProvider.responseCreator<List<SimplePlaylist>>("playlistsV3$userId", object : TypeToken<List<SimplePlaylist>>() {}.type)
                nw.i1(playlists, DiskCacheSource(cacheEntry)).Z().toResponseOrError()
            }
            .s { itOrError -> playlistsSubject.d(itOrError) }
            .E(uiScheduler)

    override fun cachedPlaylist(playlistId: Long): PlaylistData {
        // The unchecked cast reads what PlaylistHolder wrote under the same key. It throws
        // ClassCastException if the creator returned is not a CacheEntry.
        return (playlistCache(playlistId.toString()) as CacheEntry<Playlist>).read()
    }

    override fun playlist(playlistId: Long): Observable<ResponseOrError<PlaylistData>> {
        return getPlaylistHolder(playlistId).playlistResponse.mapSuccess(PlaylistIdentity)
    }

    /**
     * Despite its name, itOrError is a plain PlaylistWithSongs, not a ResponseOrError.
     */
    fun toPlaylistObservable(itOrError: PlaylistWithSongs, synced: Boolean): Observable<Playlist> {
        val songs = itOrError.songs
        // A playlist without a songs list maps to an empty song list, not an error.
        val items: Observable<List<PlaylistSong>> = if (songs == null) {
            rw.j_2(emptyList())
        } else {
            // Local songs are only resolved when the storage permission is granted
            val localMusic: Observable<Map<Long, LocalMusic>> = if (hasPermission(localMusicDao.context, "android.permission.READ_EXTERNAL_STORAGE")) {
                // The isLocalMusic filter is what makes the cast to LocalMusic hold.
                val localPlaylistSongs = songs.filter { it.music.isLocalMusic }.map { it.music as LocalMusic }
                // With no local songs there is nothing to resolve, so an empty map is used.
                if (localPlaylistSongs.isEmpty()) {
                    rw.j_2(emptyMap())
                } else {
                    rw.j_2(Unit)
                            .refreshWhen(localMusicDao.fetchNewSongsSubject.callOnNext(LocalMusicRefreshListener(localMusicDao)))
                            .v(LocalMusicResolver(localMusicDao, localPlaylistSongs))
                            .P(localMusicDao.ioScheduler)
                            .E(localMusicDao.uiScheduler)
                }
            } else {
                // Without the permission, no local songs are resolved and the merger gets an empty
                // map.
                rw.j_2(emptyMap())
            }
            localMusic.z(PlaylistSongsMerger(songs, this))
        }
        // synced is passed through unchanged; updatePlaylist passes true.
        return items.z(PlaylistMapper(itOrError, synced))
    }

    fun playlistCache(playlistId: String): CacheCreator<Playlist> {
        // Throws NullPointerException when no user is signed in. The key must stay identical to
        // the one in PlaylistHolder, e.g. playlist 42 and user "u1" give
        // "playlist_with_id_V342u1".
        val userId = userPreferences.currentUser()!!
        return cacheProvider.responseCreator("playlist_with_id_V3$playlistId$userId", object : TypeToken<Playlist>() {}.type)
    }

    fun getPlaylistHolder(playlistId: Long): PlaylistHolder {
        return playlistsDaoCache.getUnchecked(playlistId)
    }

    fun observePlaylistResponse(playlistId: Long): Observable<ResponseOrError<Playlist>> {
        return playlistsDaoCache.getUnchecked(playlistId).playlistResponse
    }

    fun playlistIdWithSongDeletedSubject(): xw.b_2<Pair<Long, String>> {
        return playlistIdWithSongDeletedSubject
    }

    fun playlistUpdatedSubject(): xw.b_2<Long> {
        return playlistUpdatedSubject
    }

    fun invalidate() {
        playlistsRefreshSubject.d(null)
    }

    fun updatePlaylist(playlistId: Long, body: PlaylistWithSongs): Observable<ResponseOrError<PlaylistWithSongs>> {
        return apiService.updatePlaylist(playlistId, body)
                .E(uiScheduler)
                .Q { response: PlaylistWithSongs ->
                    toPlaylistObservable(response, true)
                            .s(UpdatedPlaylistListener(this))
                            .z(UpdatedPlaylistMapper(response))
                }
                .s { updatedPlaylistWithSongs: PlaylistWithSongs ->
                    getPlaylistHolder(playlistId).itemSubject.d(updatedPlaylistWithSongs)
                }
                .callOnNext {
                    // Runs after the holder has received the updated songs. It refreshes the
                    // playlist list, announces the id, then refreshes home.
                    invalidate()
                    playlistUpdatedSubject.d(playlistId)
                    homeDao.invalidateSubject.d(Unit)
                }
                .toResponseOrError()
    }

    fun updatePlaylistFromItem(playlistId: Long, body: Playlist): Observable<ResponseOrError<PlaylistWithSongs>> {
        // Delegates to updatePlaylist, so the same refresh and notifications follow.
        return updatePlaylist(playlistId, PlaylistWithSongs.fromPlaylistItem(body))
    }

    /**
     * The list of the user's playlists as the screens observe it: cached first, then fresh.
     */
    val playlistsUpdates: Observable<ResponseOrError<List<SimplePlaylist>>>
        get() = playlistsObservable

    fun getPlaylistsCacheCreator(userId: String): CacheCreator<List<SimplePlaylist>> {
        // Same key as playlistsObservable, so both read and write one cache entry.
        return cacheProvider.responseCreator("playlistsV3$userId", object : TypeToken<List<SimplePlaylist>>() {}.type)
    }

    fun observePlaylist(playlistId: Long): Observable<ResponseOrError<Playlist>> = observePlaylistResponse(playlistId)

    fun getPlaylistObservable(playlistId: Long): Observable<ResponseOrError<Playlist>> = observePlaylistResponse(playlistId)

    /**
     * The holder's stream starts from the disk cache and then loads the playlist from the server.
     */
    fun playlistFromCacheOrFreshOrError(playlistId: String): Observable<ResponseOrError<Playlist>> =
        observePlaylistResponse(playlistId.toLong())

    fun updatePlaylistObservable(playlistId: Long, playlist: Playlist): Observable<ResponseOrError<PlaylistWithSongs>> =
        updatePlaylistFromItem(playlistId, playlist)

    /**
     * The whole playlist, songs in their new order, is sent as an update.
     */
    fun reorderPlaylistObservable(playlist: Playlist): Observable<ResponseOrError<PlaylistWithSongs>> =
        updatePlaylistFromItem(playlist.id, playlist)

    fun cloneZinPlaylistObservable(playlistId: Long): Observable<ResponseOrError<PlaylistWithSongs>> {
        return apiService.cloneZINPlaylist(ClonePlaylistRequest(playlistId))
                .observeOn(uiScheduler)
                .doOnNext { invalidate() }
                .toResponseOrError()
    }

    inner class PlaylistHolder(playlistId: Long, userPreferences: UserPreferences) {

        val playlistSubject = xw.b_2.X<Playlist>()
        val itemSubject = xw.b_2.X<PlaylistWithSongs>()
        val playlistPlaylistDeletedSubject = xw.b_2.X<Playlist>()
        /**
         * Fed only by playlistPlaylistDeletedSubject, not by playlistSubject.
         */
        val playlist: Observable<Playlist> = playlistPlaylistDeletedSubject.E(uiScheduler)
        val playlistResponse: Observable<ResponseOrError<Playlist>> = userPreferences.user
                .P(networkScheduler)
                .Q { userId: String ->
                    val loaded = Observable.B(apiService.getUserPlaylistDetails(playlistId), itemSubject)
                            .Q(PlaylistResolver(this@PlaylistsDao))
                            .s(PlaylistLoadedListener(this@PlaylistsDao))
                    val merged = Observable.B(loaded.Q(PlaylistUpdatesSwitcher(this@PlaylistHolder)), playlistSubject)
                    // Same key format as playlistCache, so cachedPlaylist reads what this stream
                    // stores.
                    val cacheEntry = cacheProvider.responseCreator<Playlist>("playlist_with_id_V3$playlistId$userId", object : TypeToken<Playlist>() {}.type)
                    nw.i1(merged, DiskCacheSource(cacheEntry)).Z()
                            .s(PlaylistPublisher(this@PlaylistHolder))
                            .toResponseOrError()
                            .retryOnNetworkBecameActive(networkObservableProvider)
                            .E(uiScheduler)
                }
                .H(1)
                .Z()
    }
}
