package app.video3

import app.analytics2.AnalyticsTracker
import app.cache.CacheManager
import app.cache.StoreMapper
import cache2.JsonCacheFile
import app.callables.SourceCallable
import app.dravomex.BaseCategoryVideosPresenter
import app.consumers.ConsumerAdapter
import app.dravomex.DravoMexAdapterItem
import managers.adapter.AdapterItem
import app.mappers.MapperAdapter
import app.di2.MusicFavoriteRepository
import app.di2.MusicFilterRepository
import app.playlists.PlaylistItemMapper
import app.repositories.CategoryFilter
import app.home.CategoryRepository
import qualarel.com.zumbacommons.extensions.RxExtensions
import io.reactivex.rxjava3.subjects.PublishSubject
import app.analytics2.AnalyticsEvent
import java.util.concurrent.TimeUnit
import playlists.PlaylistRepository
import app.video.db.VideoFavoriteRepository
import app.video.db.VideoRepository
import com.qualarel.zumba.api.cache.CacheConstants
import com.meldetor.shared.api.model.Category
import javax.inject.Inject
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.internal.functions.Functions

class ChoreoVideosPresenter @Inject constructor(
    videoFavoriteDao: VideoFavoriteRepository,
    musicFavoritesDao: MusicFavoriteRepository,
    categoriesDao: CategoryRepository,
    videoDao: VideoRepository,
    musicDao: MusicFilterRepository,
    videoPlaylistsDao: PlaylistRepository,
    uiScheduler: Scheduler,
    cacheManager: CacheManager,
    analytics: AnalyticsTracker,
) : BaseCategoryVideosPresenter(
    videoFavoriteDao = videoFavoriteDao,
    musicFavoritesDao = musicFavoritesDao,
    categoriesDao = categoriesDao,
    videoDao = videoDao,
    musicDao = musicDao,
    uiScheduler = uiScheduler,
) {
    val categoriesCache: JsonCacheFile = cacheManager.getCacheFile(CacheConstants.getVideoCategoriesCacheKey())

    /**
     * This same subject is passed to every challenge item, so item clicks are emitted here and
     * feed choreoChallengeClickStream.
     */
    val choreoChallengeClicks: PublishSubject<Unit> = PublishSubject.create()

    // Reports every choreo challenge click to analytics.
    val choreoChallengeClickStream = choreoChallengeClicks
        .throttleFirst(500L, TimeUnit.MILLISECONDS)
        .doOnNext { analytics.trackEvent(AnalyticsEvent.CHOREO_CHALLENGE, "banner_click") }

    override val categoriesLoader = Pi.G_2(SourceCallable(this, 19))

    override val categoriesRefCounted =
        RxExtensions.mapWith(categoriesDao.categories, CategoryFilter(5))
            .w()
            .P()

    /**
     * Favorites in this presenter come from the video playlists store. videoFavoriteDao only
     * drives favoritesStream.
     */
    override val favoritesSource =
        videoPlaylistsDao.playlistsStore.let { store ->
            val playlists = o5.g_2.n(store.source.load(Unit))
            val mapped = Mi.e0_2(playlists, MapperAdapter(StoreMapper(store, 2), 6), 0)
            RxExtensions.shareStream(Ni.f_2(RxExtensions.mapFlowableWith(mapped, PlaylistItemMapper(10)), 6))
                .observeOn(uiScheduler)
        }

    override val favoritesStream = videoFavoriteDao.observedUpdates.p(uiScheduler)

    override val videosLoader = Pi.G_2(SourceCallable(videoDao, 12))

    /**
     * The categories map one-to-one to landing items, and the challenge item is then inserted
     * among them.
     */
    override fun createItems(categories: List<Category>): List<AdapterItem?> {
        return categories
            .map { category ->
                DravoMexAdapterItem(
                    category = category,
                    selectedCategory = selectedCategory,
                )
            }
            .addChoreoChallengeCategory()
    }

    /**
     * With items present, the challenge item goes at index 1, just after the first category. For
     * example, [A, B] becomes [A, challenge, B]. An empty list gets it at index 0, because adding
     * at index 1 would throw IndexOutOfBoundsException.
     */
    private fun List<AdapterItem?>.addChoreoChallengeCategory(): List<AdapterItem?> {
        val hasItem = isNotEmpty()

        // Works on a copy, so the caller's list is never changed.
        return this.toMutableList().apply {
            add(
                index = if (hasItem) 1 else 0,
                element = ChoreoChallengeCategoryItem(
                    perform = { choreoChallengeClicks.onNext(Unit) },
                )
            )
        }.toList()
    }


}
