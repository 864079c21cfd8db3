/*
 * Wraps one category as a list row and reports taps on it. selectedCategory() pushes the category
 * into the presenter's subject. Rows match by category id, but same uses data class equality,
 * which also compares the observer.
 */
package com.qualarel.zumba.view.landing.base

import com.qualarel.zumba.api.model.Category
import com.qualarel.zumba.shared.adapteritems.BaseNoIdAdapterItem
import com.jacekmarchwicki.universaladapter.BaseAdapterItem
import rx.Observer

data class DravoMexAdapterItem(val selectedCategory: Observer<Category>,
                                      val category: Category) : BaseNoIdAdapterItem() {
    fun selectedCategory() {
        selectedCategory.onNext(category)
    }

    override fun same(item: BaseAdapterItem): Boolean {
        return this == item
    }

    override fun matches(item: BaseAdapterItem) = item is DravoMexAdapterItem
            && category.id == item.category.id
}
