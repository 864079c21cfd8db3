/*
 * List item carrying legal text, where any two such items count as the same row and content
 * matches only when the text is equal.
 */
package app.music.adapter

import app.duration.UnknownDurationBase
import managers.adapter.AdapterItem

data class LegalInfoAdapterItem(val legalInfo: String) : UnknownDurationBase() {
    override fun isSameItem(item: AdapterItem) = item is LegalInfoAdapterItem
    override fun isContentSame(item: AdapterItem) = this == item
}
