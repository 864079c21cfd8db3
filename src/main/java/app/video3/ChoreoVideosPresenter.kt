/*
 * Supplies the choreo videos landing with categories, playlists, favourites and a video count, and
 * builds its category list with an extra choreo challenge card. createItems inserts the card,
 * whose action pushes into choreoChallengeClicks. The fragment subscribes to
 * choreoChallengeClickStream, which throttles those clicks and tracks them. Cached categories and
 * the stored video count are read on each subscription through fromCallable. Live categories and
 * playlists are shared among subscribers.
 */
package app.video3

import app.analytics2.AnalyticsTracker
import app.cache.PlaylistsCache as CacheManager
import app.cache3.FileCacheStore
import app.dravomex.BaseCategoryVideosPresenter
import app.dravomex.DravoMexAdapterItem
import managers.adapter.AdapterItem
import app.di2.MusicFavoriteRepository
import app.di2.MusicFilterRepository
import app.home.CategoryRepository
import io.reactivex.rxjava3.core.Observable
import app.preferences.AppPreferences
import io.reactivex.rxjava3.subjects.PublishSubject
import app.analytics2.AnalyticsEvent
import java.util.concurrent.TimeUnit
import playlists.PlaylistRepository
import playlists.FavoriteVideoRepository as VideoFavoriteRepository
import playlists.VideoPageLoader
import com.qualarel.zumba.api.cache.CacheConstants
import com.meldetor.shared.api.model.Category
import javax.inject.Inject
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.internal.functions.Functions

class ChoreoVideosPresenter @Inject internal constructor(
    videoFavoriteDao: VideoFavoriteRepository,
    musicFavoritesDao: MusicFavoriteRepository,
    categoriesDao: CategoryRepository,
    videoDao: VideoPageLoader,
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
    val categoriesCache: FileCacheStore = CacheConstants.getVideoCategoriesCacheKey().let { cacheManager.openCache(it.key, it.type) }

    /**
     * A hot subject with no replay, so clicks made before the fragment subscribes are lost.
     */
    val choreoChallengeClicks: PublishSubject<Unit> = PublishSubject.create()

    // Reports every choreo challenge click to analytics.
    val choreoChallengeClickStream = choreoChallengeClicks
        .throttleFirst(500L, TimeUnit.MILLISECONDS)
        .doOnNext { analytics.trackEvent(AnalyticsEvent.CHOREO_CHALLENGE, "banner_click") }

    /**
     * Reads the cache on each subscription, and a null cache value becomes an empty list rather
     * than an error.
     */
    override val categoriesLoader: Observable<List<Category>> = Observable.fromCallable { categoriesCache.value as List<Category>? ?: emptyList() }

    /**
     * publish().refCount() keeps one upstream subscription while any subscriber is active and
     * disconnects when the last one leaves.
     */
    override val categoriesRefCounted =
        categoriesDao.categories
            .publish()
            .refCount()

    override val favoritesSource =
        videoPlaylistsDao.allPlaylistsStore.let { store ->
            val playlists = store.stream(Unit, false)
            val mapped = playlists.map { it as List<*> }
            // Playlist load errors end the stream quietly instead of reaching subscribers, and
            // share lets several subscribers reuse one playlists subscription.
            mapped.onErrorResumeNext { Observable.empty() }.share()
                .observeOn(uiScheduler)
        }

    override val favoritesStream = videoFavoriteDao.observedUpdates.observeOn(uiScheduler)

    /**
     * Reads the stored count on each subscription, and the cast requires videoDao.appPreferences
     * to be an AppPreferences.
     */
    override val videosLoader: Observable<Int> = Observable.fromCallable { (videoDao.appPreferences as AppPreferences).videosCount }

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
     * Puts the card second when any category exists, else first: for example [A, B] becomes [A,
     * card, B], and [] becomes [card].
     */
    private fun List<AdapterItem?>.addChoreoChallengeCategory(): List<AdapterItem?> {
        val hasItem = isNotEmpty()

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
