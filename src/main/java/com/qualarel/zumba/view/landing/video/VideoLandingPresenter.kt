/*
 * Provides data for the video landing screen. It specialises BaseLandingPresenter for Video, hands
 * every injected DAO and the UI scheduler to the base, and overrides its data sources. Stored
 * video categories are read from a CacheProvider cache with a video-specific key and turned into
 * adapter items. Fresh categories come from CategoriesDao and are shared among subscribers of the
 * same stream. The favourite count comes from the video favourites DAO, and the all-videos count
 * comes from the video DAO as a string.
 */
package com.qualarel.zumba.view.landing.video

import com.qualarel.rx.ResponseOrError
import com.qualarel.rx.dagger.UiScheduler
import com.qualarel.rx.subjects.CacheSubject
import com.qualarel.zumba.api.cache.CacheProvider
import com.qualarel.zumba.api.model.Category
import com.qualarel.zumba.api.model.Video
import com.qualarel.zumba.api.model.VideoCategory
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
 * Music DAOs are accepted only to satisfy the base constructor. The overrides below use the
 * categories and video DAOs.
 */
class VideoLandingPresenter @Inject constructor(videoFavoriteDao: VideoFavoritesDao,
                                                musicFavoritesDao: MusicFavoritesDao,
                                                categoriesDao: CategoriesDao,
                                                videoDao: AllVideosDao,
                                                musicDao: ZinMusicDao,
                                                @UiScheduler uiScheduler: Scheduler,
                                                cacheProvider: CacheProvider
) : BaseLandingPresenter<Video>(videoFavoriteDao, musicFavoritesDao, categoriesDao, videoDao, musicDao, uiScheduler) {

    /**
     * The TypeToken subclass preserves the generic List<VideoCategory> type for the cache's
     * deserialisation. Its key differs from the music key, so the two lists never overwrite each
     * other.
     */
    private val cacheCreator: CacheSubject.CacheCreator<List<VideoCategory>> =
            cacheProvider.getCacheCreatorForKey("video_categoriesV2",
                    (object : TypeToken<List<VideoCategory>>(){}).type)

    /**
     * The cache is read inside map, so the read happens once per subscription, not once at
     * construction. A null read becomes an empty list. Each VideoCategory is paired with the
     * selectedCategory value at that moment, so two cached categories give two items.
     */
    override fun getCachedItemsObservable(): Observable<List<BaseAdapterItem>> {
        return Observable.just(cacheCreator)
                .map { data -> (data.readFromCache() ?: emptyList()).map<VideoCategory, BaseAdapterItem> { DravoMexAdapterItem(selectedCategory, it) } }
    }

    /**
     * Sharing uses replay(1).refCount(): one upstream subscription serves all concurrent
     * subscribers, and a newcomer receives the last emission. When the subscriber count falls to
     * zero, upstream is released and re-subscribed on the next demand.
     */
    override fun getMediaCategoriesObservable(): Observable<ResponseOrError<List<Category>>> =
            categoriesDao
                    .videoCategoriesObservable()
                    .replay(1)
                    .refCount()

    override fun getFavoritesObservable(): Observable<Int> = videoFavoriteDao.favoritesCountObservable

    /**
     * Numeric counts are mapped to strings for display, for example 7 becomes "7".
     */
    override fun allMediaCountObservable(): Observable<String> = videoDao.getAllVideoCountObservable().map { it.toString() }
}
