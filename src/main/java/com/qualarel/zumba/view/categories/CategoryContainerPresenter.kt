/*
 * Loads one category from the video or music DAO, as the params choose, and derives all of the
 * screen's streams from that single result. A success opens either the category list or a single
 * category, depending on whether the category has children. An error is either mapped to a
 * no-access error or passed on as a general error. Every public observable shares one load while
 * any of them is subscribed.
 */
package com.qualarel.zumba.view.categories

import com.qualarel.rx.ResponseOrError
import com.qualarel.zumba.api.model.Category
import com.qualarel.zumba.api.model.CategoryError
import com.qualarel.zumba.dao.MusicCategoryDao
import com.qualarel.zumba.dao.VideoCategoryDao
import com.qualarel.zumba.extensions.filterNonNull
import com.qualarel.zumba.extensions.mapSuccess
import com.qualarel.zumba.extensions.onlyError
import com.qualarel.zumba.extensions.onlySuccess
import javax.inject.Inject
import rx.Observable

class CategoryContainerPresenter @Inject constructor(
        categoryParams: CategoryParams,
        musicCategoryDao: MusicCategoryDao,
        videoCategoryDao: VideoCategoryDao,
        ctaErrorMapper: CTAErrorMapper) {

    /**
     * Defer picks the DAO only when subscribed; replay(1).refCount() shares one upstream call
     * among subscribers and gives late subscribers the last result.
     */
    private val categoryOrErrorObservable: Observable<ResponseOrError<Category>> = Observable.defer {
        if (categoryParams.isFromVideo) videoCategoryDao.getCategory(categoryParams.id).mapSuccess { it as Category }
        else musicCategoryDao.getCategory(categoryParams.id).mapSuccess { it as Category }
    }.replay(1).refCount()

    private val categoryObservable: Observable<Category> = categoryOrErrorObservable.onlySuccess()

    val openCategoriesList: Observable<Category> = categoryObservable.filter { it.hasChildCategories() }

    /**
     * This is the opposite of openCategoriesList: a category without child categories emits the
     * presenter's own params instead of the category.
     */
    val openSingleCategory: Observable<CategoryParams> = categoryObservable
            .filter { !it.isCategoriesList }
            .map { categoryParams }

    /**
     * Emits true immediately, then false on each result, whether success or error.
     */
    val progressObservable: Observable<Boolean> = categoryOrErrorObservable.map { false }.startWith(true)

    /**
     * Replayed so categoryNoAccessError and errorObservable's check use one shared mapping and its
     * latest value.
     */
    private val categoryNoAccessErrorOrNull: Observable<CategoryError?> = categoryOrErrorObservable
            .onlyError()
            .map { ctaErrorMapper.mapToCategoryNoAccessErrorOrNull(it) }
            .replay(1)
            .refCount()

    val categoryNoAccessError: Observable<CategoryError> = categoryNoAccessErrorOrNull
            .filterNonNull().map { it!! }

    val errorObservable: Observable<Throwable> = categoryOrErrorObservable
            .onlyError()
            .assertItIsNotCategoryAccessError(categoryNoAccessErrorOrNull)

    companion object {
        private const val TAG = "CategoryContainerPresenter"
    }

    private val Category.isCategoriesList
        get() = hasChildCategories()
}
