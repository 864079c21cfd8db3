package app.ui.challenge

import managers.adapter.a_2
import app.duration.BaseHeaderItem

class DefaultItem : BaseHeaderItem() {
    /**
     * Every DefaultItem matches any other, since it has no fields to tell instances apart.
     */
    override fun a(item: a_2): Boolean = item is DefaultItem
}
