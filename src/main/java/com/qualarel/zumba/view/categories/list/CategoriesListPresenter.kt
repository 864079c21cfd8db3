/*
 * Turns an injected category and an optional no-access error into adapter item lists and selection
 * streams. All child rows push their clicks into one shared subject, which is later split into
 * regular and volume selections, while an error item's button reports to noAccessButtonClicked.
 */
package com.qualarel.zumba.view.categories.list

import com.qualarel.zumba.api.model.Category
import com.qualarel.zumba.api.model.CategoryError
import com.qualarel.zumba.api.model.ChildrenCategory
import com.qualarel.zumba.extensions.filterNonNull
import com.qualarel.zumba.view.categories.CategoryParams
import com.jacekmarchwicki.universaladapter.BaseAdapterItem
import javax.inject.Inject
import rx.Observable
import rx.subjects.PublishSubject

class CategoriesListPresenter @Inject constructor(
        category: Category?,
        categoryError: CategoryError?
) {


    private val childCategorySelectedSubject = PublishSubject.create<ChildrenCategory>()

    val noAccessButtonClicked: PublishSubject<CategoryError> = PublishSubject.create()

    /**
     * The !! only narrows the type; it relies on filterNonNull removing a null value.
     */
    val categoryObservable: Observable<Category> = Observable.just(category)
            .filterNonNull().map { it!! }

    val categoryNoAccessError: Observable<CategoryError> = Observable.just(categoryError)
            .filterNonNull().map { it!! }

    val noAccessErrorAdapterItem: Observable<List<BaseAdapterItem>> = categoryNoAccessError
            .map { listOf(CategoryErrorAdapterItem(it, noAccessButtonClicked)) }

    val itemsObservable: Observable<List<BaseAdapterItem>> = categoryObservable
            .map { category ->
                category.childrenCategories?.map {
                    // A null childrenCategories yields an empty list, while three children give
                    // three rows sharing one subject.
                    CategoriesListAdapterItem(it, childCategorySelectedSubject)
                }.orEmpty()
            }

    /**
     * Each click reaches exactly one of these two streams, chosen by isZinVolumeCategory, and
     * PublishSubject drops clicks made before anyone subscribes.
     */
    val categorySelected: Observable<CategoryParams> = childCategorySelectedSubject
            .filter { !it.isZinVolumeCategory }
            .map { CategoryParams(it.id, it.isVideoCategory) }

    val volumeCategorySelected: Observable<CategoryParams> = childCategorySelectedSubject
            .filter { it.isZinVolumeCategory }
            .map { CategoryParams(it.id, it.isVideoCategory) }

}
