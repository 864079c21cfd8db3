/*
 * One break value in a selectable list, with its selected and chosen flags and the observer that
 * receives picked values.
 */
package com.qualarel.zumba.view.playlist.addbreak

import com.qualarel.zumba.shared.adapteritems.BaseNoIdAdapterItem
import com.jacekmarchwicki.universaladapter.BaseAdapterItem
import rx.Observer

data class BreakAdapterItem(
        val selectBreakObserver: Observer<Int>,
        val breakValue: Int,
        val isSelected: Boolean,
        val isChosen: Boolean) : BaseNoIdAdapterItem() {

    /**
     * Two items are the same entry when their break values match, while same() compares every
     * property, so a flag change redraws the row.
     */
    override fun matches(item: BaseAdapterItem): Boolean {
        return item is BreakAdapterItem &&
                this.breakValue == item.breakValue
    }

    override fun same(item: BaseAdapterItem): Boolean {
        return equals(item)
    }
}
