/*
 * Adapter row that holds a child category and the observer for selection events, identified by
 * category id.
 */
package com.qualarel.zumba.view.categories.list

import com.qualarel.zumba.api.model.ChildrenCategory
import com.qualarel.zumba.shared.adapteritems.BaseNoIdAdapterItem
import com.jacekmarchwicki.universaladapter.BaseAdapterItem

import rx.Observer

data class CategoriesListAdapterItem(
        val childCategory: ChildrenCategory,
        val categorySelectedObserver: Observer<ChildrenCategory>
) : BaseNoIdAdapterItem() {

    /**
     * Two rows count as the same entry when their ids match, even if other category fields
     * changed.
     */
    override fun matches(item: BaseAdapterItem): Boolean {
        return item is CategoriesListAdapterItem &&
                childCategory.id == item.childCategory.id
    }

    /**
     * Data-class equality also compares the observer, so a new observer instance makes the row
     * count as changed.
     */
    override fun same(item: BaseAdapterItem): Boolean {
        return this == item
    }
}
