package app.dravomex

import app.either.Either
import com.meldetor.shared.api.model.Category
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.PublishSubject
import managers.adapter.AdapterItem

/**
 * Data of a category landing screen (BaseLandingFragment): the category tiles, the counts of the
 * playlists, favourites and media tiles, and the category clicks.
 */
abstract class LandingViewModel(val uiScheduler: Scheduler) {

    /** Every category tile reports its clicks here. */
    val selectedCategory: PublishSubject<Category> = PublishSubject.create()

    /** Shown while no category is known yet. */
    open val placeholderItems: List<AdapterItem> = listOf(LandingSingletonItem)

    /** Tiles built from the categories cached on the device; empty when nothing is cached. */
    abstract fun cachedItems(): Observable<List<AdapterItem>>

    /** Categories loaded from the backend, or the error that stopped the load. */
    abstract fun categoriesResult(): Observable<Either<Throwable, List<Category>>>

    /** Builds the tiles of loaded categories. */
    abstract fun mapCategories(categories: List<Category>): List<AdapterItem>

    abstract fun playlistsCount(): Observable<Int>

    abstract fun favoritesCount(): Single<Int>

    abstract fun mediaCount(): Observable<Int>
}
