package app.presenter

import app.dravomex.LandingViewModel
import app.either.Either
import app.either.Left
import app.either.Success
import com.meldetor.shared.api.model.Category
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.PublishSubject
import managers.adapter.AdapterItem

/**
 * Landing data of the music screen (MusicFragment). Subclasses supply the sources; this class
 * turns them into tiles and counts. The playlists count depends on the subclass's playlist result
 * type, so subclasses provide playlistsCount().
 */
abstract class MiniPlayerPresenterBase(
    videoFavoriteDao: Any,
    musicFavoritesDao: Any,
    categoriesDao: Any,
    videoDao: Any,
    musicDao: Any,
    uiScheduler: Scheduler,
) : LandingViewModel(uiScheduler) {

    /** The category tiles report their clicks here. */
    val categoryClicks: PublishSubject<Category>
        get() = selectedCategory

    /** The number of all songs of the catalog. */
    abstract fun getMusicObservable(): Observable<Int>

    /** Categories from the backend, shared by all subscribers. */
    abstract fun getSharedCategories(): Observable<List<Category>>

    /** Categories from the cache. */
    abstract fun getCategoriesObservable(): Observable<List<Category>>

    /** The user's playlists. */
    abstract fun getPlaylists(): Observable<*>

    /** The number of the user's favourite songs. */
    abstract fun getMusicFavorites(): Observable<Int>

    override fun cachedItems(): Observable<List<AdapterItem>> =
        getCategoriesObservable().map { mapCategories(it) }

    override fun categoriesResult(): Observable<Either<Throwable, List<Category>>> =
        getSharedCategories()
            .map<Either<Throwable, List<Category>>> { Success(it) }
            .onErrorReturn { Left(it) }

    override fun favoritesCount(): Single<Int> = getMusicFavorites().first(0)

    override fun mediaCount(): Observable<Int> = getMusicObservable()
}
