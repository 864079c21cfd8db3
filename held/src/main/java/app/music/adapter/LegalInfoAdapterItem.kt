package app.music.adapter

import app.duration.BaseAdapterItem
import managers.adapter.AdapterItem

/**
 * All legal-info rows count as the same type. Their content differs only when the text differs.
 */
data class LegalInfoAdapterItem(val legalInfo: String) : BaseAdapterItem() {
    override fun isSameType(item: AdapterItem) = item is LegalInfoAdapterItem
    override fun isSameContent(item: AdapterItem) = this == item
}
