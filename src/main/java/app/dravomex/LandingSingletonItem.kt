/*
 * One shared list item; any LandingSingletonItem counts as the same item with the same content.
 */
package app.dravomex

import app.duration.UnknownDurationBase
import managers.adapter.AdapterItem

object LandingSingletonItem : UnknownDurationBase() {

    override fun isSameItem(item: AdapterItem): Boolean =
        item is LandingSingletonItem

    override fun isContentSame(item: AdapterItem): Boolean =
        this == item
}
