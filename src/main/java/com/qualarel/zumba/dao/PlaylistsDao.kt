/*
 * Loads, caches and edits the user's playlists through ApiService, and exposes each result as an
 * Rx stream of ResponseOrError. The list of playlists follows the signed-in user id, sits in a
 * disk cache entry per user and is fetched again whenever invalidate() is called. Each playlist id
 * gets one PlaylistHolder, kept in a Guava cache. Its shared stream merges the server details,
 * edited copies pushed into its subjects and repository answers, resolves local songs, and passes
 * the result through a disk cache entry. Updates and deletions then refresh the list and publish
 * the id on subjects that PlaylistApiFetcher readers observe, while creation and cloning only
 * refresh the list.
 */
package com.qualarel.zumba.dao

import com.qualarel.zumba.analytics.Analytics
import com.qualarel.zumba.api.ApiService
import qualarel.com.zumbacommons.extensions.callOnNext
import com.qualarel.zumba.extensions.mapSuccess
import com.qualarel.zumba.extensions.refreshWhen
import com.qualarel.zumba.extensions.retryOnNetworkBecameActive
import com.qualarel.zumba.extensions.toResponseOrError
import com.qualarel.rx.subjects.CacheSubject
import com.qualarel.zumba.api.cache.CacheProvider
import com.qualarel.zumba.view.playlist.detector.PlaylistChangesManager
import com.qualarel.zumba.api.model.ClonePlaylistRequest
import com.qualarel.zumba.api.model.LocalMusic
import com.qualarel.zumba.api.model.PlaylistSong
import com.qualarel.zumba.api.model.PlaylistWithSongs
import com.qualarel.zumba.api.model.SimplePlaylist
import com.qualarel.zumba.audio.model.Playlist
import com.qualarel.zumba.audio.model.PlaylistItem
import com.google.common.cache.CacheBuilder
import com.google.common.cache.CacheLoader
import com.google.gson.reflect.TypeToken
import daos.LocalMusicResolver
import daos.PlaylistSongsMerger
import daos.UpdatedPlaylistListener
import daos.UpdatedPlaylistMapper
import rx.subjects.BehaviorSubject
import com.qualarel.rx.subjects.CacheSubject.CacheCreator
import com.qualarel.rx.observables.NetworkObservableProvider
import com.qualarel.zumba.utils.PermissionHelper.hasPermission
import app.downloadable.PlaylistModel as PlaylistData
import rx.subjects.PublishSubject
import com.qualarel.zumba.preferences.AppPreferences
import com.qualarel.zumba.preferences.UserPreferences
import com.qualarel.rx.ResponseOrError
import okhttp3.ResponseBody
import rx.Observable
import rx.Scheduler
import qualarel.com.zumbacommons.download.interfaces.DownloadablePlaylist
import qualarel.com.zumbacommons.download.interfaces.PlaylistApiFetcher
import java.util.concurrent.TimeUnit

class PlaylistsDao constructor(
        private val apiService: ApiService,
        val networkScheduler: Scheduler,
        private val uiScheduler: Scheduler,
        private val cacheProvider: CacheProvider,
        private val localMusicDao: LocalMusicDao,
        private val localMusicBpmDao: LocalMusicBpmDao,
        val userPreferences: UserPreferences,
        private val appPreferences: AppPreferences,
        private val networkObservableProvider: NetworkObservableProvider,
        private val analytics: Analytics,
        val playlistChangesManager: PlaylistChangesManager,
) : PlaylistApiFetcher {

    // What the download manager reads of this DAO (MusicDownloadManagerModule hands it on as its
    // PlaylistApiFetcher): the song-removed, deleted and updated signals and the playlists it downloads.
    override fun playlistSongRemovedObservable(): Observable<Pair<Long, String>> = playlistIdWithSongDeletedSubject

    /**
     * Emits each id deleted through deletePlaylistObservable, and any id that other callers push
     * into the public playlistDeletedSubject.
     */
    override fun playlistDeletedObservable(): Observable<Long> = playlistDeletedSubject

    /**
     * Emits a playlist id after updatePlaylist has pushed the server's answer into that playlist's
     * holder.
     */
    override fun playlistUpdatedObservable(): Observable<Long> = playlistUpdatedSubject

    /**
     * Reuses the holder stream from playlist(); the cast only changes the declared element type,
     * since generics are erased at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun downloadablePlaylistObservable(playlistId: Long): Observable<ResponseOrError<DownloadablePlaylist>> =
            playlist(playlistId) as Observable<ResponseOrError<DownloadablePlaylist>>

    /**
     * Reads the current user's disk copy, which is null when none is stored; playlistCache throws
     * if no user id is set.
     */
    override fun getDownloadablePlaylistFromCache(playlistId: Long): DownloadablePlaylist? =
            playlistCache(playlistId.toString()).readFromCache()

    /**
     * Each emission makes refreshWhen request getUserPlaylists again; invalidate() is its only
     * sender here.
     */
    private val playlistsRefreshSubject = PublishSubject.create<Any>()
    /** The music playlists repository: its edits (add, replace, trim, rename) post the server's answer to the playlist's updateSubject (PlaylistActions 0). */
    var playlistRepository: app.home.PlaylistRepository? = null
    private val playlistUpdatedSubject = PublishSubject.create<Long>()
    private val playlistIdWithSongDeletedSubject = PublishSubject.create<Pair<Long, String>>()
    private val playlistIdSubject = PublishSubject.create<Long>()
    val playlistDeletedSubject = PublishSubject.create<Long>()
    /**
     * Holds the newest list result, written in playlistsObservable's doOnNext, so it is only fed
     * while that observable has a subscriber.
     */
    private val playlistsSubject = BehaviorSubject.create<ResponseOrError<List<SimplePlaylist>>>()
    private val playlistsShared = playlistsSubject.asObservable()
    /**
     * A Guava loading cache with no size or expiry limit: getUnchecked creates a PlaylistHolder on
     * the first request for an id and returns that same holder afterwards, so whatever is pushed
     * into its subjects reaches every subscriber of that id.
     */
    private val playlistsDaoCache = CacheBuilder.newBuilder()
            .build(object : CacheLoader<Long, PlaylistHolder>() {
                override fun load(key: Long): PlaylistHolder = PlaylistHolder(key, userPreferences)
            })

    // Playlists of the current user, cached on disk per user id
    val playlistsObservable: Observable<ResponseOrError<List<SimplePlaylist>>> = userPreferences.userIdObservable
            .subscribeOn(networkScheduler)
            .debounce(1L, TimeUnit.SECONDS)
            .switchMap { userId: String ->
                val playlists = apiService.getUserPlaylists()
                        .refreshWhen(playlistsRefreshSubject)
                // The user id stream is debounced by one second and switchMapped, so a change of
                // user drops the old request; the key, for example playlistsV3u7 for user u7,
                // matches getPlaylistsCacheCreator.
                val cacheEntry = cacheProvider.getCacheCreatorForKey<List<SimplePlaylist>>("playlistsV3$userId", object : TypeToken<List<SimplePlaylist>>() {}.type)
                // The request is routed through the user's disk cache entry, and its values and
                // errors are wrapped as ResponseOrError.
                playlists.compose(CacheSubject.behaviorRefCount(cacheEntry)).toResponseOrError()
            }
            .doOnNext { itOrError -> playlistsSubject.onNext(itOrError) }
            .observeOn(uiScheduler)

    /**
     * Throws through !! when no copy of this playlist is on disk for the current user.
     */
    fun cachedPlaylist(playlistId: Long): PlaylistData {
        return playlistCache(playlistId.toString()).readFromCache()!!
    }

    /**
     * The same holder stream as observePlaylistResponse, mapped by PlaylistIdentity to the
     * PlaylistData type on success.
     */
    fun playlist(playlistId: Long): Observable<ResponseOrError<PlaylistData>> {
        return getPlaylistHolder(playlistId).playlistResponse.mapSuccess(PlaylistIdentity)
    }

    /**
     * Maps a server playlist to a Playlist stream: null songs give an empty item list; otherwise
     * local-music songs are looked up through LocalMusicDao and merged with the rest, and the
     * result goes through PlaylistMapper.
     */
    fun toPlaylistObservable(itOrError: PlaylistWithSongs, synced: Boolean): Observable<Playlist> {
        val songs = itOrError.songs
        val items: Observable<List<PlaylistItem>> = if (songs == null) {
            Observable.just(emptyList())
        } else {
            // Local songs are only resolved when the storage permission is granted
            val localMusic: Observable<Map<String, LocalMusic>> = if (hasPermission(localMusicDao.context, if (android.os.Build.VERSION.SDK_INT >= 33) "android.permission.READ_MEDIA_AUDIO" else "android.permission.READ_EXTERNAL_STORAGE")) {
                // The cast relies on the isLocalMusic filter just before it.
                val localPlaylistSongs = songs.filter { it.music.isLocalMusic }.map { it.music as LocalMusic }
                if (localPlaylistSongs.isEmpty()) {
                    Observable.just(emptyMap())
                } else {
                    // Unit is only a seed, so that refreshWhen can run the lookup again on every
                    // emission of updateLocalSongsCacheObservable; the lookup runs on the DAO's io
                    // scheduler and is delivered on its ui scheduler.
                    Observable.just<Any>(Unit)
                            .refreshWhen(localMusicDao.updateLocalSongsCacheObservable())
                            .flatMap(LocalMusicResolver(localMusicDao, localPlaylistSongs))
                            .subscribeOn(localMusicDao.ioScheduler)
                            .observeOn(localMusicDao.uiScheduler)
                }
            } else {
                // Without READ_MEDIA_AUDIO (API 33 and up) or READ_EXTERNAL_STORAGE (below 33), an
                // empty map is merged, so no local song is matched.
                Observable.just(emptyMap())
            }
            // Each resolved map, empty or not, is turned into the item list by
            // PlaylistSongsMerger, which is given the server songs and this DAO.
            localMusic.map(PlaylistSongsMerger(songs, this))
        }
        // The returned stream emits again each time the local songs are resolved again.
        return items.map(PlaylistMapper(itOrError, synced))
    }

    /**
     * The key is the playlist id followed by the user id, so id 42 and user u7 give
     * playlist_with_id_V342u7, the same key the holder uses at its cache step; it throws through
     * !! when no user id is set.
     */
    fun playlistCache(playlistId: String): CacheCreator<Playlist> {
        val userId = userPreferences.userId!!
        return cacheProvider.getCacheCreatorForKey("playlist_with_id_V3$playlistId$userId", object : TypeToken<Playlist>() {}.type)
    }

    fun getPlaylistHolder(playlistId: Long): PlaylistHolder {
        return playlistsDaoCache.getUnchecked(playlistId)
    }

    fun observePlaylistResponse(playlistId: Long): Observable<ResponseOrError<Playlist>> {
        return playlistsDaoCache.getUnchecked(playlistId).playlistResponse
    }

    /**
     * Exposes the subject itself, so callers can both emit and subscribe;
     * notifyPlaylistWhenSongDeleted emits the same kind of pairs.
     */
    fun playlistIdWithSongDeletedSubject(): PublishSubject<Pair<Long, String>> {
        return playlistIdWithSongDeletedSubject
    }

    fun notifyPlaylistWhenSongDeleted(playlistId: Long, itemId: String) {
        playlistIdWithSongDeletedSubject.onNext(Pair(playlistId, itemId))
    }

    fun playlistUpdatedSubject(): PublishSubject<Long> {
        return playlistUpdatedSubject
    }

    /**
     * Only fetches the list of playlists again, since RxJava 1 subjects accept the null signal;
     * holders and their disk copies stay as they are.
     */
    fun invalidate() {
        playlistsRefreshSubject.onNext(null)
    }

    /**
     * Sends the whole playlist. The answer is then mapped to a Playlist with its local songs
     * resolved, passed to UpdatedPlaylistListener, mapped back by UpdatedPlaylistMapper and pushed
     * into the holder's itemSubject, so open screens of that playlist resolve it again.
     */
    fun updatePlaylist(playlistId: Long, body: PlaylistWithSongs): Observable<ResponseOrError<PlaylistWithSongs>> {
        return apiService.updatePlaylist(playlistId, body)
                .observeOn(uiScheduler)
                .switchMap { response: PlaylistWithSongs ->
                    toPlaylistObservable(response, true)
                            .doOnNext(UpdatedPlaylistListener(this))
                            .map(UpdatedPlaylistMapper(response))
                }
                .doOnNext { updatedPlaylistWithSongs: PlaylistWithSongs ->
                    getPlaylistHolder(playlistId).itemSubject.onNext(updatedPlaylistWithSongs)
                }
                .callOnNext {
                    // Then the list is fetched again and the id is published to
                    // playlistUpdatedObservable readers.
                    invalidate()
                    playlistUpdatedSubject.onNext(playlistId)
                }
                .toResponseOrError()
    }

    /**
     * Converts the edited Playlist back into a request body with
     * PlaylistWithSongs.fromPlaylistItem.
     */
    fun updatePlaylistFromItem(playlistId: Long, body: Playlist): Observable<ResponseOrError<PlaylistWithSongs>> {
        return updatePlaylist(playlistId, PlaylistWithSongs.fromPlaylistItem(body))
    }

    /**
     * The list of the user's playlists as the screens observe it: cached first, then fresh.
     */
    val playlistsUpdates: Observable<ResponseOrError<List<SimplePlaylist>>>
        get() = playlistsObservable

    fun getPlaylistsCacheCreator(userId: String): CacheCreator<List<SimplePlaylist>> {
        // Same key as playlistsObservable, so both read and write one cache entry.
        return cacheProvider.getCacheCreatorForKey("playlistsV3$userId", object : TypeToken<List<SimplePlaylist>>() {}.type)
    }

    /**
     * This and getPlaylistObservable both return the same shared holder stream as
     * observePlaylistResponse.
     */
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

    /**
     * On success the list is fetched again and the id is emitted to playlistDeletedObservable
     * readers; the id's PlaylistHolder stays in playlistsDaoCache.
     */
    fun deletePlaylistObservable(playlistId: Long): Observable<ResponseOrError<ResponseBody>> {
        return apiService.deletePlaylist(playlistId)
                .observeOn(uiScheduler)
                .doOnNext { invalidate(); playlistDeletedSubject.onNext(playlistId) }
                .toResponseOrError()
    }

    /**
     * Creates a playlist; on success the list of playlists is refreshed.
     */
    fun createPlaylistObservable(body: com.qualarel.zumba.api.model.CreatePlaylistRequest): Observable<ResponseOrError<com.qualarel.zumba.api.model.CreatePlaylistResponse>> {
        return apiService.createPlaylist(body)
                .observeOn(uiScheduler)
                .doOnNext { invalidate() }
                .toResponseOrError()
    }

    /**
     * ZIN playlists are read-only and not tied to a user. The mapped playlist passes through the
     * disk cache under "featured_playlist_detailsV3" + id, so a cached copy shows first and offline.
     */
    fun getZinPlaylistObservable(playlistId: Long): Observable<ResponseOrError<Playlist>> {
        val cacheEntry = cacheProvider.getCacheCreatorForKey<Playlist>("featured_playlist_detailsV3$playlistId", object : TypeToken<Playlist>() {}.type)
        // The call runs on networkScheduler. After the cache step, errors become ResponseOrError
        // values, retryOnNetworkBecameActive subscribes again when connectivity returns, and
        // results arrive on uiScheduler.
        return apiService.getZINPlaylistDetails(playlistId)
                .subscribeOn(networkScheduler)
                .switchMap { toPlaylistObservable(it, true) }
                .compose(CacheSubject.behaviorRefCount(cacheEntry))
                .toResponseOrError()
                .retryOnNetworkBecameActive(networkObservableProvider)
                .observeOn(uiScheduler)
    }

    /**
     * On success, invalidate() fetches the list again so that the cloned copy can appear in it.
     */
    fun cloneZinPlaylistObservable(playlistId: Long): Observable<ResponseOrError<PlaylistWithSongs>> {
        return apiService.cloneZINPlaylist(ClonePlaylistRequest(playlistId))
                .observeOn(uiScheduler)
                .doOnNext { invalidate() }
                .toResponseOrError()
    }

    /** The public id to share the user playlist by (empty while it has no songs). */
    fun sharePlaylistObservable(playlistId: Long): Observable<ResponseOrError<String>> {
        return apiService.sharePlaylist(playlistId)
                .map { it.publicId ?: "" }
                .observeOn(uiScheduler)
                .toResponseOrError()
    }

    /**
     * One holder exists per playlist id, created only by playlistsDaoCache; its userPreferences
     * parameter is the DAO's own, passed at creation.
     */
    inner class PlaylistHolder(playlistId: Long, userPreferences: UserPreferences) {

        /**
         * Playlists pushed here skip the server load and PlaylistResolver, and go straight to the
         * cache step and subscribers.
         */
        val playlistSubject = PublishSubject.create<Playlist>()
        /**
         * Server-shaped playlists pushed here, as updatePlaylist does, are resolved just like a
         * fresh server load.
         */
        val itemSubject = PublishSubject.create<PlaylistWithSongs>()
        val playlistPlaylistDeletedSubject = PublishSubject.create<Playlist>()
        val playlist: Observable<Playlist> = playlistPlaylistDeletedSubject.observeOn(uiScheduler)
        /**
         * Rebuilt for each user id through switchMap; replay(1).refCount() shares one upstream
         * among all subscribers and gives each new subscriber the latest value.
         */
        val playlistResponse: Observable<ResponseOrError<Playlist>> = userPreferences.userIdObservable
                .subscribeOn(networkScheduler)
                .switchMap { userId: String ->
                    // The holder takes the repository's answers as its own updates' (itemSubject), so its screen keeps the edit.
                    val repositoryUpdates = playlistRepository?.getPlaylistState(playlistId)?.updateSubject?.ofType(PlaylistWithSongs::class.java) ?: Observable.never()
                    // The three sources are merged, and switchMap through PlaylistResolver drops
                    // an unfinished resolution when newer data arrives; PlaylistLoadedListener
                    // sees each resolved result.
                    val loaded = Observable.merge(apiService.getUserPlaylistDetails(playlistId), itemSubject, repositoryUpdates)
                            .switchMap(PlaylistResolver(this@PlaylistsDao))
                            .doOnNext(PlaylistLoadedListener(this@PlaylistsDao))
                    // Resolved results go through PlaylistUpdatesSwitcher for this holder, and
                    // playlistSubject joins here, after resolution.
                    val merged = Observable.merge(loaded.switchMap(PlaylistUpdatesSwitcher(this@PlaylistHolder)), playlistSubject)
                    // Same key as playlistCache(), so cachedPlaylist and
                    // getDownloadablePlaylistFromCache read this same entry.
                    val cacheEntry = cacheProvider.getCacheCreatorForKey<Playlist>("playlist_with_id_V3$playlistId$userId", object : TypeToken<Playlist>() {}.type)
                    // PlaylistPublisher sees each value after the cache step; errors become
                    // ResponseOrError values, the stream subscribes again when the network
                    // returns, and results are delivered on uiScheduler.
                    merged.compose(CacheSubject.behaviorRefCount(cacheEntry))
                            .doOnNext(PlaylistPublisher(this@PlaylistHolder))
                            .toResponseOrError()
                            .retryOnNetworkBecameActive(networkObservableProvider)
                            .observeOn(uiScheduler)
                }
                .replay(1)
                .refCount()
    }
}
