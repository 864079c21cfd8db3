package app.dravomex

import app.duration.DiffableAdapterItem
import managers.adapter.AdapterItem

/**
 * Single instance, so every occurrence counts as the same item with the same content.
 */
object LandingSingletonItem : DiffableAdapterItem() {

    override fun isSameItem(item: AdapterItem): Boolean =
        item is LandingSingletonItem

    override fun hasSameContent(item: AdapterItem): Boolean =
        this == item
}
