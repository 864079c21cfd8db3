/*
 * Wraps a no-access error as a list item: same compares errors, matches accepts any error item,
 * and onButtonClick sends the error to the observer.
 */
package com.qualarel.zumba.view.categories.list

import com.qualarel.zumba.api.model.CategoryError
import com.qualarel.zumba.shared.adapteritems.BaseNoIdAdapterItem
import com.jacekmarchwicki.universaladapter.BaseAdapterItem
import rx.Observer

data class CategoryErrorAdapterItem(val categoryError: CategoryError,
                                    private val buttonClickObserver: Observer<CategoryError>)
    : BaseNoIdAdapterItem() {
    /**
     * This casts without checking, so the item passed in must be a CategoryErrorAdapterItem.
     */
    override fun same(item: BaseAdapterItem): Boolean = (item as CategoryErrorAdapterItem).categoryError == categoryError

    override fun matches(item: BaseAdapterItem): Boolean = item is CategoryErrorAdapterItem

    fun onButtonClick() {
        buttonClickObserver.onNext(categoryError)
    }
}
