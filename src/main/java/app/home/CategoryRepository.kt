package app.home

import app.cache.PlaylistsCache
import com.meldetor.shared.api.model.Category
import com.meldetor.shared.api.model.MusicCategory
import com.meldetor.shared.api.model.MusicChildrenCategory
import com.meldetor.shared.api.model.VideoCategory
import com.meldetor.shared.api.model.VideoChildrenCategory
import com.qualarel.zumba.api.ApiService
import com.qualarel.zumba.api.cache.CacheConstants
import interop.toV3Observable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler

/**
 * The music categories of the landing screen, over the backend's categories endpoint
 * (ApiService.categoriesMusic, RxJava 1, adapted to RxJava 3). Every loaded list is written to the
 * categories cache entry (CacheConstants.getMusicCategoriesCacheKey), which the landing screen
 * shows first on its next start, as the legacy CategoriesDao kept it.
 */
class CategoryRepository(
    private val apiService: ApiService,
    cacheManager: PlaylistsCache,
    private val networkScheduler: Scheduler,
) {
    private val categoriesCache = CacheConstants.getMusicCategoriesCacheKey().let { cacheKey ->
        cacheManager.openCache(cacheKey.key, cacheKey.type)
    }

    /**
     * One request per subscription; a failed request ends the stream with its error.
     */
    val source: Observable<List<Category>> = Observable
        .defer { apiService.categoriesMusic().toV3Observable() }
        .map<List<Category>> { categories -> categories.map { it.toCategory() } }
        .doOnNext { categoriesCache.setValue(it) }
        .subscribeOn(networkScheduler)

    private val videoCategoriesCache = CacheConstants.getVideoCategoriesCacheKey().let { cacheKey ->
        cacheManager.openCache(cacheKey.key, cacheKey.type)
    }

    /**
     * The video categories (ApiService.categoriesVideo, "dcd/video/category"), one request per
     * subscription; every loaded list is written to the video categories cache entry, which the
     * choreo landing shows first on its next start (the legacy CategoriesDao kept it the same way,
     * key video_categoriesV2).
     */
    val categories: Observable<List<Category>> = Observable
        .defer { apiService.categoriesVideo().toV3Observable() }
        .map<List<Category>> { categories -> categories.map { it.toCategory() } }
        .doOnNext { videoCategoriesCache.setValue(it) }
        .subscribeOn(networkScheduler)

    /** The endpoint's video category as the screens' category type (its videos are loaded by the category screen). */
    private fun com.qualarel.zumba.api.model.VideoCategory.toCategory() = VideoCategory(
        id = id,
        slug = slug,
        thumbnailUrl = thumbnailUrl,
        image = image,
        name = name,
        description = description,
        type = type,
        displayOrder = displayOrder,
        childrenCategories = childrenCategories?.map {
            VideoChildrenCategory(it.id, it.slug, it.thumbnailUrl, it.image, it.name, it.description, it.type, it.displayOrder, it.numVideos)
        },
        videos = null,
        mediaCount = numVideos,
    )

    /**
     * The endpoint's model as the screens' category type. The songs of a category are loaded by
     * the category screen itself, so the list's songs are not carried over.
     */
    private fun com.qualarel.zumba.api.model.MusicCategory.toCategory() = MusicCategory(
        id = id,
        slug = slug,
        thumbnailUrl = thumbnailUrl,
        image = image,
        name = name,
        description = description,
        type = type,
        displayOrder = displayOrder,
        childrenCategories = childrenCategories?.map {
            MusicChildrenCategory(it.id, it.slug, it.thumbnailUrl, it.image, it.name, it.description, it.type, it.displayOrder, it.numMusic)
        },
        music = null,
        mediaCount = numMusic,
    )
}
