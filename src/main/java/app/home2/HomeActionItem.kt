package app.home2

import androidx.annotation.StringRes
import app.duration.UnknownDurationBase
import managers.adapter.AdapterItem

/**
 * A home action card: its title [name] (a string resource) and what a click on it does ([perform]).
 */
class HomeActionItem(@StringRes val name: Int, val perform: () -> Unit) : UnknownDurationBase() {
    override fun isSameItem(item: AdapterItem) = item is HomeActionItem && item.name == name
    override fun isContentSame(item: AdapterItem) = isSameItem(item)
}
