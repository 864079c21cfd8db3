package app.ui.challenge

import managers.adapter.AdapterItem as a_2
import app.duration.BaseHeaderItem

class DefaultItem : BaseHeaderItem() {
    /**
     * Every DefaultItem matches any other, since it has no fields to tell instances apart.
     */
    override fun isSameItem(item: a_2): Boolean = item is DefaultItem
}
