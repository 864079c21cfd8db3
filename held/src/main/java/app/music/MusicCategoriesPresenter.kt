package app.music

import app.cache.CacheTransformer
import app.dravomex.DravoMexAdapterItem
import app.db.MusicCategoriesDao
import com.qualarel.zumba.dao.PlaylistsDao
import app.presenter.MiniPlayerPresenterBase
import app.rx.mapData
import app.rx.toInteraction
import app.rx.toResult
import interop.toV3Observable
import qualarel.com.zumbacommons.extensions.mapSuccess
import com.qualarel.zumba.api.cache.CacheConstants
import com.meldetor.shared.api.model.Category
import com.meldetor.shared.api.model.ZinMusic
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import com.qualarel.zumba.audio.model.PlaylistItem

/**
 * Construction throws if userPreferences.userId is null, because the playlists stream reads it
 * with !!.
 */
class MusicCategoriesPresenter(
    videoFavoriteDao: VideoFavoriteDao,
    musicFavoritesDao: MusicFavoritesDao,
    categoriesDao: MusicCategoriesDao,
    videoDao: VideosDao,
    musicDao: MusicDao,
    playlistsDao: PlaylistsDao,
    uiScheduler: Scheduler,
    cacheManager: PlaylistsCacheManager
) : MiniPlayerPresenterBase(
    videoFavoriteDao,
    musicFavoritesDao,
    categoriesDao,
    videoDao,
    musicDao,
    uiScheduler = uiScheduler
) {
    /**
     * The cache key is resolved once, when the presenter is constructed.
     */
    private val categoriesCache = CacheConstants.getMusicCategoriesCacheKey().let { cacheKey ->
        cacheManager.getCache(cacheKey.key, cacheKey.type)
    }

    /**
     * fromCallable defers reading musicDao.source until subscription and reads it again on each
     * new subscription.
     */
    private val musicObservable = Observable.fromCallable { musicDao.source }
    /**
     * The cache is read per subscription; a null result fails the stream with
     * NullPointerException.
     */
    private val categoriesObservable = Observable.fromCallable { categoriesCache.get() }
    /**
     * publish().refCount() shares one upstream subscription among all subscribers. It disconnects
     * when the last one leaves and reconnects on the next subscriber.
     */
    private val sharedCategories: Observable<List<Category>> = categoriesDao.source
        .mapData { it.categories }
        .publish()
        .refCount()

    // Cached playlists first, then updates, converted to the UI observable type
    private val playlistsObservable = rx.Observable
        .just(playlistsDao.getPlaylistsCacheCreator(playlistsDao.userPreferences.userId!!))
        .compose(CacheTransformer(playlistsDao.networkScheduler))
        .mergeWith(playlistsDao.playlistsUpdates)
        .mapSuccess { it.toPlaylistsFunction() }
        .toResult()
        .toV3Observable()
        .toInteraction()
        .observeOn(uiScheduler)

    /**
     * Favorites are delivered on uiScheduler so subscribers can touch views directly.
     */
    private val favoritesObservable =
        musicFavoritesDao.favoriteMusic.observeOn(uiScheduler)

    override fun getMusicObservable(): Observable<List<ZinMusic>> {
        return musicObservable
    }

    override fun mapCategories(categories: List<Category>): List<DravoMexAdapterItem> {
        // Every item shares the same categoryClicks sink.
        return categories.map { DravoMexAdapterItem(categoryClicks, it) }
    }

    override fun getSharedCategories(): Observable<List<Category>> {
        return sharedCategories
    }

    override fun getCategoriesObservable(): Observable<List<Category>> {
        return categoriesObservable
    }

    override fun getPlaylists(): Observable<Interaction<List<PlaylistItem>>> {
        return playlistsObservable
    }

    override fun getMusicFavorites(): Observable<List<MusicFavoriteItem>> {
        return favoritesObservable
    }
}
