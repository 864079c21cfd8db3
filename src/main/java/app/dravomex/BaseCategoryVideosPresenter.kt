package app.dravomex

import app.either.Either
import app.either.Left
import app.either.Success
import com.meldetor.shared.api.model.Category
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import managers.adapter.AdapterItem

/**
 * Landing data of the video screens. Subclasses supply the sources; this class turns them into
 * tiles and counts.
 */
abstract class BaseCategoryVideosPresenter(
    videoFavoriteDao: Any,
    musicFavoritesDao: Any,
    categoriesDao: Any,
    videoDao: Any,
    musicDao: Any,
    uiScheduler: Scheduler,
) : LandingViewModel(uiScheduler) {

    /** Categories from the cache, read on subscription. */
    abstract val categoriesLoader: Observable<out List<Category>>

    /** Categories from the backend, shared by all subscribers. */
    abstract val categoriesRefCounted: Observable<out List<Category>>

    /** The user's playlists of this screen. */
    abstract val favoritesSource: Observable<out List<*>>

    /** The user's favourite videos, on each change. */
    abstract val favoritesStream: Observable<out List<*>>

    /** The number of all videos of this screen. */
    abstract val videosLoader: Observable<Int>

    abstract fun createItems(categories: List<Category>): List<AdapterItem?>

    override fun cachedItems(): Observable<List<AdapterItem>> =
        categoriesLoader.map { createItems(it).filterNotNull() }

    override fun categoriesResult(): Observable<Either<Throwable, List<Category>>> =
        categoriesRefCounted
            .map<Either<Throwable, List<Category>>> { Success(it) }
            .onErrorReturn { Left(it) }

    override fun mapCategories(categories: List<Category>): List<AdapterItem> =
        createItems(categories).filterNotNull()

    override fun playlistsCount(): Observable<Int> = favoritesSource.map { it.size }

    override fun favoritesCount(): Single<Int> = favoritesStream.map { it.size }.first(0)

    override fun mediaCount(): Observable<Int> = videosLoader
}
