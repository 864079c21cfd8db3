package app.home2

import managers.adapter.AdapterItem
import app.duration.UnknownDurationBase
import io.reactivex.rxjava3.core.Observer as ButtonClickObserver

/**
 * Represents a home action item.
 *
 * @param name name of the home action.
 * @param actionObserver observer notified when the home action is clicked.
 */
data class HomeActionAdapterItem(
    val name: String,
    val actionObserver: ButtonClickObserver<Any>
) : UnknownDurationBase() {

    /**
     * Any HomeActionAdapterItem counts as the same type, whatever its name.
     */
    override fun isSameItem(item: AdapterItem): Boolean = item is HomeActionAdapterItem
    /**
     * Data class equality compares both name and actionObserver.
     */
    override fun isContentSame(item: AdapterItem): Boolean = item == this

    /** A click on the action card (AdapterItemBinder 2) tells [actionObserver]. */
    fun perform() = actionObserver.onNext(Unit)
}
