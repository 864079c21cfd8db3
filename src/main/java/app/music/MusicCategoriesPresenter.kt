/*
 * Supplies the music landing screen's data to MiniPlayerPresenterBase through overrides: the music
 * count, cached and live categories, the user's playlists and the favourite count. Each stream is
 * built once at construction, and its getter returns that same instance each time. Building the
 * playlists stream reads userPreferences.userId with !!, so a null user id makes the constructor
 * throw.
 */
package app.music

import app.cache.CacheTransformer
import app.dravomex.DravoMexAdapterItem
import app.home.CategoryRepository
import app.di2.MusicFavoriteRepository
import app.di2.MusicFilterRepository
import app.cache.PlaylistsCache
import app.deeplink.DeeplinkHandler
import playlists.FavoriteVideoRepository
import com.qualarel.zumba.api.model.SimplePlaylist
import com.qualarel.zumba.dao.PlaylistsDao
import app.presenter.MiniPlayerPresenterBase
import interop.toV3Observable
import com.qualarel.zumba.api.cache.CacheConstants
import com.meldetor.shared.api.model.Category
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler

class MusicCategoriesPresenter(
    musicFavoritesDao: MusicFavoriteRepository,
    musicDao: MusicFilterRepository,
    playlistsDao: PlaylistsDao,
    videoFavoriteDao: FavoriteVideoRepository,
    cacheManager: PlaylistsCache,
    categoriesDao: CategoryRepository,
    uiScheduler: Scheduler,
    deeplinkHandler: DeeplinkHandler
) : MiniPlayerPresenterBase(
    videoFavoriteDao,
    musicFavoritesDao,
    categoriesDao,
    deeplinkHandler,
    musicDao,
    uiScheduler = uiScheduler
) {
    /**
     * The cache is opened once, with the key and type that CacheConstants gives for music
     * categories.
     */
    private val categoriesCache = CacheConstants.getMusicCategoriesCacheKey().let { cacheKey ->
        cacheManager.openCache(cacheKey.key, cacheKey.type)
    }

    /**
     * fromCallable defers reading musicDao.allMusicCount until subscription and reads it again on each
     * new subscription.
     */
    private val musicObservable = Observable.fromCallable { musicDao.allMusicCount }
    /**
     * The cache is read per subscription; an entry never written gives an empty list, which the
     * landing screen shows as its placeholders.
     */
    private val categoriesObservable = Observable.fromCallable { categoriesCache.value as List<Category>? ?: emptyList() }
    /**
     * publish().refCount() keeps one upstream subscription to categoriesDao.source while any
     * subscriber is attached. It disconnects when the last subscriber leaves and subscribes again
     * for the next one.
     */
    private val sharedCategories: Observable<List<Category>> = categoriesDao.source
        .publish()
        .refCount()

    // Cached playlists first, then updates, converted to the UI observable type
    private val playlistsObservable = rx.Observable
        .just(playlistsDao.getPlaylistsCacheCreator(playlistsDao.userPreferences.userId!!))
        .compose(CacheTransformer(playlistsDao.networkScheduler))
        .mergeWith(playlistsDao.playlistsUpdates)
        .filter { it.isData }
        .map { it.data() }
        .toV3Observable()
        .observeOn(uiScheduler)

    /**
     * The favourites arrive on uiScheduler, like the playlists stream.
     */
    private val favoritesObservable =
        musicFavoritesDao.favoriteMusic.observeOn(uiScheduler)

    override fun getMusicObservable(): Observable<Int> {
        return musicObservable
    }

    override fun mapCategories(categories: List<Category>): List<DravoMexAdapterItem> {
        // Every item shares the same categoryClicks, so a click on any category goes to one
        // stream.
        return categories.map { DravoMexAdapterItem(categoryClicks, it) }
    }

    override fun getSharedCategories(): Observable<List<Category>> {
        return sharedCategories
    }

    override fun getCategoriesObservable(): Observable<List<Category>> {
        return categoriesObservable
    }

    override fun getPlaylists(): Observable<List<SimplePlaylist>> {
        return playlistsObservable
    }

    override fun getMusicFavorites(): Observable<Int> {
        return favoritesObservable
    }

    /** The number of the user's playlists, cached first, then as loaded. */
    override fun playlistsCount(): Observable<Int> = playlistsObservable.map { it.size }
}
