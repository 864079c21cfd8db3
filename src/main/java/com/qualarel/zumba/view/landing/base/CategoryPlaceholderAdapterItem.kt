/*
 * Stands for one loading row in the category list. Any two placeholders match each other, while
 * same falls back to equals.
 */
package com.qualarel.zumba.view.landing.base

import com.qualarel.zumba.shared.adapteritems.BaseNoIdAdapterItem
import com.jacekmarchwicki.universaladapter.BaseAdapterItem

class CategoryPlaceholderAdapterItem : BaseNoIdAdapterItem() {
    override fun same(item: BaseAdapterItem): Boolean {
        return this == item
    }

    override fun matches(item: BaseAdapterItem) = item is CategoryPlaceholderAdapterItem
}
