/*
 * Builds the landing screen's streams for the category list, the favorites count, the all-media
 * count and load errors. Subclasses supply the category, cached-item and favorites sources, and
 * this class maps them into adapter items and strings delivered on the UI scheduler. adapterItems
 * first emits the cached list, or three placeholders when it is empty, then the loaded categories,
 * with each list prefixed by a FakeAdapterItem. Category taps come back through selectedCategory,
 * which every DravoMexAdapterItem holds as its observer.
 */
package com.qualarel.zumba.view.landing.base

import com.qualarel.rx.ResponseOrError
import com.qualarel.rx.dagger.UiScheduler
import com.qualarel.zumba.api.model.Category
import com.qualarel.zumba.dao.CategoriesDao
import com.qualarel.zumba.dao.music.MusicFavoritesDao
import com.qualarel.zumba.dao.music.ZinMusicDao
import com.qualarel.zumba.dao.video.VideoDao
import com.qualarel.zumba.dao.video.VideoFavoritesDao
import com.qualarel.zumba.extensions.onlyError
import com.qualarel.zumba.extensions.onlySuccess
import com.qualarel.zumba.shared.adapteritems.FakeAdapterItem
import com.jacekmarchwicki.universaladapter.BaseAdapterItem
import rx.Observable
import rx.Scheduler
import rx.subjects.PublishSubject

abstract class BaseLandingPresenter<T>(protected val videoFavoriteDao: VideoFavoritesDao,
                                       protected val musicFavoritesDao: MusicFavoritesDao,
                                       protected val categoriesDao: CategoriesDao,
                                       protected val videoDao: VideoDao,
                                       protected val musicDao: ZinMusicDao,
                                       @UiScheduler
                                       protected val uiScheduler: Scheduler) {

    protected abstract fun getMediaCategoriesObservable(): Observable<ResponseOrError<List<Category>>>

    /**
     * As a PublishSubject it passes a tapped category only to observers already subscribed, so
     * taps made before anyone subscribes are dropped.
     */
    val selectedCategory: PublishSubject<Category> = PublishSubject.create()
    /**
     * One shared list of three rows is emitted each time the cache is empty.
     */
    private val placeholderItemsList = listOf(CategoryPlaceholderAdapterItem(),
            CategoryPlaceholderAdapterItem(),
            CategoryPlaceholderAdapterItem())

    protected abstract fun getCachedItemsObservable(): Observable<List<BaseAdapterItem>>

    // Shows placeholder items while there are no cached items
    private fun placeholderItems(): Observable<List<BaseAdapterItem>> {
         // Each cache emission is checked on its own: an empty list becomes the three
         // placeholders, and a list of five cached items passes through unchanged.
         return getCachedItemsObservable()
                 .map { cachedItems -> if (cachedItems.isEmpty()) placeholderItemsList else cachedItems }
    }
    fun adapterItems(): Observable<List<BaseAdapterItem>> {
        val listItemsObservable = getMediaCategoriesObservable()
                .onlySuccess()
                .map { it -> it.map { DravoMexAdapterItem(selectedCategory, it) } }

        // concat subscribes to the category results only after placeholderItems completes, so a
        // cache source that never completes keeps the loaded categories from appearing. The fake
        // item is prepended to every list, so four categories give five rows with the fake one at
        // index 0.
        return Observable.concat<List<BaseAdapterItem>>(placeholderItems(),
                listItemsObservable
                ).map { it -> (listOf(FakeAdapterItem()) + it)  }
                .observeOn(uiScheduler)
    }


    protected abstract fun getFavoritesObservable(): Observable<Int>

    /**
     * A favorites count of 12 is emitted as "12".
     */
    fun favoriteCountObservable(): Observable<String> {
        return getFavoritesObservable()
                .map { it.toString() }
                .observeOn(uiScheduler)
    }

    abstract fun allMediaCountObservable() : Observable<String>

    /**
     * Keeps only the failed responses from the categories source and drops the successes that
     * adapterItems uses.
     */
    fun errorObservable(): Observable<Throwable> {
        return getMediaCategoriesObservable().onlyError().observeOn(uiScheduler)
    }
}
