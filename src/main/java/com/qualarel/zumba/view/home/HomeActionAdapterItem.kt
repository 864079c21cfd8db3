/*
 * Represents one home-screen action row as a label plus the observer that receives its clicks;
 * data-class equality compares both fields.
 */
package com.qualarel.zumba.view.home

import com.qualarel.zumba.shared.adapteritems.BaseNoIdAdapterItem
import com.jacekmarchwicki.universaladapter.BaseAdapterItem

import rx.Observer

data class HomeActionAdapterItem(
        val name: String,
        val actionObserver: Observer<Any>
) : BaseNoIdAdapterItem() {

    override fun same(item: BaseAdapterItem): Boolean {
        return item == this
    }

    /**
     * Any HomeActionAdapterItem matches any other, whatever its name or observer.
     */
    override fun matches(item: BaseAdapterItem): Boolean {
        return item is HomeActionAdapterItem
    }

}
