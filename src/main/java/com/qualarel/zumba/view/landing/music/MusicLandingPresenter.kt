/*
 * Supplies data for the music landing screen. It specialises BaseLandingPresenter for ZinMusic,
 * passes every injected DAO and the UI scheduler up to the base, and overrides the base's data
 * sources. Cached music categories are read from a CacheProvider cache under their own key and
 * wrapped as adapter items. Live categories come from CategoriesDao and are shared among
 * subscribers to the same stream. The favourites count and the all-songs count come from the music
 * DAOs, and the all-songs count is turned into text.
 */
package com.qualarel.zumba.view.landing.music

import com.qualarel.rx.ResponseOrError
import com.qualarel.rx.dagger.UiScheduler
import com.qualarel.rx.subjects.CacheSubject
import com.qualarel.zumba.api.cache.CacheProvider
import com.qualarel.zumba.api.model.Category
import com.qualarel.zumba.api.model.MusicCategory
import com.qualarel.zumba.api.model.ZinMusic
import com.qualarel.zumba.dao.CategoriesDao
import com.qualarel.zumba.dao.music.MusicFavoritesDao
import com.qualarel.zumba.dao.music.ZinMusicDao
import com.qualarel.zumba.dao.video.AllVideosDao
import com.qualarel.zumba.dao.video.VideoFavoritesDao
import com.qualarel.zumba.view.landing.base.BaseLandingPresenter
import com.qualarel.zumba.view.landing.base.DravoMexAdapterItem
import com.google.common.reflect.TypeToken
import com.jacekmarchwicki.universaladapter.BaseAdapterItem
import javax.inject.Inject
import rx.Observable
import rx.Scheduler

/**
 * The video DAOs are taken only because the base constructor requires the full set. The overrides
 * here use only the categories and music DAOs.
 */
class MusicLandingPresenter @Inject constructor(videoFavoriteDao: VideoFavoritesDao,
                                                musicFavoritesDao: MusicFavoritesDao,
                                                categoriesDao: CategoriesDao,
                                                videoDao: AllVideosDao,
                                                musicDao: ZinMusicDao,
                                                @UiScheduler uiScheduler: Scheduler,
                                                cacheProvider: CacheProvider
) : BaseLandingPresenter<ZinMusic>(videoFavoriteDao, musicFavoritesDao, categoriesDao, videoDao, musicDao, uiScheduler) {

    /**
     * The anonymous TypeToken subclass keeps the full List<MusicCategory> type at runtime, so the
     * cache can restore typed elements. The key keeps this entry separate from the video
     * categories.
     */
    private val cacheCreator: CacheSubject.CacheCreator<List<MusicCategory>> =
            cacheProvider.getCacheCreatorForKey("music_categoriesV2",
                    (object : TypeToken<List<MusicCategory>>(){}).type)

    /**
     * Observable.just holds the creator, but the map runs on each subscription, so every
     * subscriber reads the cache afresh. A missing entry (null) becomes an empty list, so a list
     * is always emitted. Each category is wrapped with the selectedCategory current at read time;
     * for example, three cached categories give three items.
     */
    override fun getCachedItemsObservable(): Observable<List<BaseAdapterItem>> {
        return Observable.just(cacheCreator)
                .map { data -> (data.readFromCache() ?: emptyList()).map<MusicCategory, BaseAdapterItem> { DravoMexAdapterItem(selectedCategory, it) } }
    }

    /**
     * replay(1).refCount() lets subscribers of the returned stream share one upstream
     * subscription, and a late subscriber gets the latest result. Once all of them unsubscribe,
     * upstream is dropped and the next subscriber starts it again. Each call builds a new chain.
     */
    override fun getMediaCategoriesObservable(): Observable<ResponseOrError<List<Category>>> =
            categoriesDao
                    .musicCategoriesObservable()
                    .replay(1)
                    .refCount()

    override fun getFavoritesObservable(): Observable<Int> = musicFavoritesDao.favoritesCountObservable

    /**
     * Each count emitted by the DAO becomes text, for example 42 becomes "42".
     */
    override fun allMediaCountObservable(): Observable<String> = musicDao.getAllMusicCount().map { it.toString() }
}
