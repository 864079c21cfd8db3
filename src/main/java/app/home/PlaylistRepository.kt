/*
 * Central store for a user's playlists. It keeps one PlaylistState per playlist id in a Guava
 * loading cache that fills on first lookup, and it exposes the playlists list as a stream that is
 * re-derived for each user id emission. Reads for one playlist go through getPlaylistState or
 * observePlaylistSongs and share that state's replayed songs stream. observeSongs joins a
 * playlist's songs with on-device audio data when permission allows, then maps the result together
 * with the playlist. Edits go out through updatePlaylist, and notifyUpdated both signals
 * subscribers and refreshes the home store.
 */
package app.home

import android.os.Build
import app.analytics2.AnalyticsTracker
import app.api.ContentApiService
import app.cache.ResponsesCache
import app.cache3.FileCacheStore as Cache
import app.inject.SwitchLambda
import app.network.ViewUtils
import com.qualarel.rx.observables.NetworkObservableProvider
import app.playlist.PlaylistMapper
import app.playlist4.PlaylistPreferences
import com.qualarel.zumba.preferences.Preferences
import com.qualarel.zumba.preferences.UserPreferences
import app.preferences.UserPreferences2
import app.sections.MusicSearchMapper
import app.ui.layout.LayoutUtils
import qualarel.com.zumbacommons.extensions.callOnNext
import com.qualarel.zumba.extensions.toResponseOrError
import com.qualarel.zumba.api.model.LocalMusic
import com.qualarel.zumba.api.model.PlaylistWithSongs
import com.qualarel.zumba.api.model.ClonePlaylistRequest
import com.qualarel.zumba.audio.model.Playlist
import com.google.gson.reflect.TypeToken
import java.util.concurrent.TimeUnit
import rx.schedulers.Schedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import rx.subjects.BehaviorSubject
import rx.subjects.PublishSubject
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import rx.internal.util.ScalarSynchronousObservable
import com.qualarel.zumba.dao.LocalMusicBpmDao
import app.defaults.FunctionAdapter
import com.google.common.cache.CacheBuilder
import com.google.common.cache.LoadingCache
import interop.toV3Observable

/**
 * Mixes RxJava 1 (rx.*) and RxJava 3 types. networkScheduler and uiScheduler are RxJava 1
 * schedulers, uiScheduler2 is the RxJava 3 one, and the interop helpers convert streams between
 * the two.
 */
class PlaylistRepository constructor(
    val apiService: com.qualarel.zumba.api.ApiService,
    val networkScheduler: rx.Scheduler,
    val uiScheduler: rx.Scheduler,
    val uiScheduler2: Scheduler,
    val cacheProvider: ResponsesCache,
    val localMusicDao: LocalMusicRepository,
    val localMusicBpmDao: LocalMusicBpmDao,
    val userPreferences: UserPreferences,
    val appPreferences: Preferences,
    val networkObservableProvider: NetworkObservableProvider,
    val analytics: AnalyticsTracker,
    val playlistChangesManager: PlaylistPreferences,
    val homeDao: HomeRepository
) {
    /**
     * Values are always null here. Subscribers react only to the fact that an emission happened.
     */
    val notifySubject = PublishSubject.create<Any?>()
    val reloadSubject = PublishSubject.create<Any?>()
    val playlistRequests = PublishSubject.create<Any?>()
    /**
     * Starts empty, so a subscriber receives nothing until the first value is pushed.
     */
    val stateSubject = BehaviorSubject.create<Any?>()
    val playlistUpdatedSubject = PublishSubject.create<Long>()
    val playlistsSubject = PublishSubject.create<Long>()

    /**
     * asObservable hides the subject, so holders of stateStream can read values but cannot push
     * them.
     */
    val stateStream = (stateSubject.asObservable() as rx.Observable<Any>).toV3Observable()

    /**
     * The builder sets no size limit or expiry, so a repeat lookup for an id returns the instance
     * already cached for it, along with its shared streams.
     */
    val stateCache: LoadingCache<Any, Any> = CacheBuilder.newBuilder().build(MultiFactory(this, 3))

    /**
     * The RxJava 3 user-id flow is bridged to RxJava 1 with buffering and debounced by one second,
     * so rapid id changes collapse to the last one. switchMap then drops the previous user's load
     * when a new id arrives, and results are delivered on uiScheduler.
     */
    val observable = interop.toV1Observable((userPreferences as UserPreferences2).userIdFlow.toObservable(), BackpressureStrategy.BUFFER)
        .subscribeOn(networkScheduler)
        .debounce(1L, TimeUnit.SECONDS, Schedulers.computation())
        .switchMap(FunctionAdapter(PlaylistMapper(this, 7), 16) as rx.functions.Func1<Any?, rx.Observable<Any>>)
        .doOnNext { FunctionAdapter(PlaylistMapper(this, 8), 17).call(it) }
        .observeOn(uiScheduler)

    /**
     * The key joins a fixed prefix, the playlist id and the current user id, so two users never
     * share an entry for the same playlist. userId!! throws NullPointerException when userId is
     * null.
     */
    fun getPlaylistFromCache(playlistId: String): Cache {
        val userId = (userPreferences as UserPreferences2).userId!!
        val cacheKey = LayoutUtils.concat3(
            "playlist_with_id_V3",
            playlistId,
            userId
        )

        // The anonymous TypeToken subclass keeps the generic type available at runtime, so the
        // cache can deserialize a PlaylistWithSongs.
        val type = object : TypeToken<PlaylistWithSongs>() {}.type

        return cacheProvider.openCache(cacheKey, type)
    }

    fun getPlaylistState(playlistId: Long): PlaylistState {
        // getUnchecked creates the state on first use for this id and wraps any loader exception
        // in an unchecked exception.
        return stateCache.getUnchecked(playlistId) as PlaylistState
    }

    /**
     * Every caller asking for the same id subscribes to the one replayed stream held by the cached
     * state.
     */
    fun observePlaylistSongs(playlistId: Long) = (stateCache.getUnchecked(playlistId) as PlaylistState).songsObservable

    /**
     * Order matters here: notifySubject subscribers are signalled first, then the home store is
     * refreshed.
     */
    fun notifyUpdated() {
        notifySubject.onNext(null)
        homeDao.store.refresh(Unit)
    }

    /**
     * Produces one stream whose value is passed to MusicSearchMapper together with
     * playlistWithSongs and shouldScan. That value is an empty list when songs is null; otherwise
     * it is the songs mapped against a map of local-music data.
     */
    fun observeSongs(playlistWithSongs: PlaylistWithSongs, shouldScan: Boolean): rx.Observable<*> {
        val songs = playlistWithSongs.songs
        val songsObservable: rx.Observable<*>
        if (songs == null) {
            // Emits the empty list synchronously on subscribe and then completes.
            songsObservable = ScalarSynchronousObservable.create(emptyList<Any>())
        } else {
            val localMusicDao = this.localMusicDao
            // Local songs can only be read with the audio / storage permission
            val localMusicObservable: Observable<*> = if (ViewUtils.hasPermission(
                    localMusicDao.context,
                    if (Build.VERSION.SDK_INT >= 33) "android.permission.READ_MEDIA_AUDIO" else "android.permission.READ_EXTERNAL_STORAGE"
                ) && songs.isNotEmpty()
            ) {
                // Only songs whose music is flagged as local are looked up on the device, using
                // their mediaId values below.
                val localMusic = songs.filter { it.music.isLocalMusic }
                    .map { it.music as LocalMusic }
                // A playlist with no local songs skips the provider query and supplies an empty
                // map instead.
                if (localMusic.isEmpty()) {
                    Observable.just(emptyMap<Any, Any>())
                } else {
                    val loader = localMusicDao.localMusicProvider
                    val loadedSongs = if (localMusic.isEmpty()) {
                        Single.just(emptyList<Any>())
                    } else {
                        loader.loadSongsFromProvider(localMusic.map { it.mediaId })
                    }
                    val scheduler = localMusicDao.computationScheduler
                    // combineLatest waits until both the provider's song list and the BPM stream
                    // have emitted, then joins them through BpmMerger. take(1) below keeps only
                    // the first joined value.
                    val combined = Observable.combineLatest(
                        loadedSongs.subscribeOn(scheduler).toObservable(),
                        localMusicDao.localMusicBpmDao.bpmObservable,
                        FunctionAdapter(BpmMerger(localMusicDao, 1), 7)
                    )
                    // The second argument is the local songs subject debounced by three seconds on
                    // the same scheduler, so a burst of local-song changes counts as one.
                    app.rx.resubscribeOn(
                        combined.take(1),
                        localMusicDao.songsSubject.debounce(3L, TimeUnit.SECONDS, scheduler)
                    )
                }
            } else {
                // Used when the audio permission is missing or the playlist has no songs, so the
                // mapping below still receives a map.
                Observable.just(emptyMap<Any, Any>())
            }
            // The local-music result is mapped together with the songs, then bridged to RxJava 1
            // with buffering so this method can return an rx.Observable.
            songsObservable = interop.toV1Observable(
                ObservableMap(localMusicObservable, FunctionAdapter(SwitchLambda(26, songs, this), 19)),
                BackpressureStrategy.BUFFER
            )
        }
        return songsObservable.map(
            FunctionAdapter(
                MusicSearchMapper(
                    1,
                    playlistWithSongs,
                    shouldScan
                ),
                18
            )
        )
    }

    /**
     * Sends the edit to the server, then runs these steps for each emission in the order chained:
     * PlaylistMapper 10 through switchMap, the two PlaylistActions steps for this playlist id,
     * toResponseOrError, and finally PlaylistMapper 11. Results are delivered on uiScheduler. No
     * subscribeOn is set in this chain.
     */
    fun updatePlaylist(
        playlistId: Long,
        playlistWithSongs: PlaylistWithSongs
    ) = apiService.updatePlaylist(playlistId, playlistWithSongs)
            .switchMap(FunctionAdapter(PlaylistMapper(this, 10), 21) as rx.functions.Func1<Any?, rx.Observable<Any>>)
            .doOnNext { FunctionAdapter(PlaylistActions(this, playlistId, 0), 22).call(it) }
            .callOnNext { PlaylistActions(this, playlistId, 1)(it) }
            .toResponseOrError()
            .callOnNext { PlaylistMapper(this, 11)(it) }
            .observeOn(uiScheduler)


    /**
     * Converts the Playlist with PlaylistWithSongs.fromPlaylistItem and then runs the same update
     * chain.
     */
    fun updatePlaylistFromItem(
        playlistId: Long,
        playlist: Playlist
    ) = updatePlaylist(playlistId, PlaylistWithSongs.fromPlaylistItem(playlist))

    // The names the playlist screens read (PlaylistMapper, PlaylistFetchFunction, PlaylistViewModel,
    // PlaylistDataLoader, PlaylistSoundEffectsViewModel); each stands on the member above that serves it.
    val api get() = apiService
    val diskCache get() = cacheProvider
    val scheduler get() = uiScheduler
    /**
     * Same object as stateCache, so states looked up through this alias are shared with
     * getPlaylistState.
     */
    val playlistStores get() = stateCache
    val changeNotifier get() = playlistChangesManager

    /** The user's playlists list is fetched again on each emission (notifyUpdated emits). */
    val playlistsRefreshSubject get() = notifySubject

    /** The latest playlists list result, kept for late subscribers (PlaylistMapper 8 feeds it). */
    val playlistChangesSubject get() = stateSubject

    /** The same entry as getPlaylistFromCache, read as the Playlist its writers store (PlaylistMapper 6, PlaylistSongsLoader). */
    fun playlistCache(playlistId: String): Cache = cacheProvider.openCache(
        LayoutUtils.concat3("playlist_with_id_V3", playlistId, (userPreferences as UserPreferences2).userId!!),
        object : TypeToken<Playlist>() {}.type
    )

    /**
     * Behaves exactly like notifyUpdated: it signals notifySubject and refreshes the home store.
     */
    fun refreshPlaylists() = notifyUpdated()

    fun loadPlaylist(playlistWithSongs: PlaylistWithSongs, shouldScan: Boolean) = observeSongs(playlistWithSongs, shouldScan)

    /** The playlist's response stream, shared per id: cache first, then the server. */
    fun observePlaylist(playlistId: Long) = observePlaylistSongs(playlistId)

    /**
     * fetchPlaylist, getUserPlaylist and playlist all end in observePlaylistSongs, so for a given
     * id they share that id's cached songs stream.
     */
    fun fetchPlaylist(playlistId: Long) = observePlaylist(playlistId)

    fun getUserPlaylist(playlistId: Long) = observePlaylist(playlistId)

    fun playlist(playlistId: Long) = observePlaylist(playlistId)

    /**
     * Performs the same server update as updatePlaylistFromItem.
     */
    fun updateUserPlaylist(playlistId: Long, playlist: Playlist) = updatePlaylistFromItem(playlistId, playlist)

    /** Clones the user playlist (PlaylistDataLoader 1 wraps the answer and refreshes the playlists list). */
    fun duplicatePlaylist(playlistId: Long) = apiService.clonePlaylist(ClonePlaylistRequest(playlistId))
        .subscribeOn(networkScheduler)

}
