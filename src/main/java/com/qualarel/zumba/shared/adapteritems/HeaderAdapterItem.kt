/*
 * Text header row: all headers match each other, and they are the same when their texts are equal.
 */
package com.qualarel.zumba.shared.adapteritems

import com.jacekmarchwicki.universaladapter.BaseAdapterItem

data class HeaderAdapterItem(val text: String) : BaseNoIdAdapterItem() {
    override fun matches(item: BaseAdapterItem): Boolean = item is HeaderAdapterItem

    override fun same(item: BaseAdapterItem): Boolean = item == this
}
