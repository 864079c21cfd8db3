/*
 * Models one break row in an adapter list, with its minutes, selection flags and the observer that
 * receives a pick.
 */
package app.addbreak

import managers.adapter.AdapterItem
import app.duration.UnknownDurationBase as BreakBase
import io.reactivex.rxjava3.core.Observer

data class BreakAdapterItem(
    val selectBreakObserver: Observer<in Int>,
    val breakValue: Int,
    val isSelected: Boolean,
    val isChosen: Boolean,
) : BreakBase() {
    /**
     * Rows match by minutes alone, so a change of flags updates the existing row.
     */
    override fun isSameItem(item: AdapterItem): Boolean {
        return item is BreakAdapterItem &&
                this.breakValue == item.breakValue
    }

    override fun isContentSame(item: AdapterItem): Boolean {
        return this == item
    }
}
