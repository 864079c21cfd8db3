/*
 * Header row; every DefaultItem counts as the same row as another.
 */
package app.ui.challenge

import managers.adapter.AdapterItem
import app.duration.BaseHeaderItem

class DefaultItem : BaseHeaderItem() {
    override fun isSameItem(item: AdapterItem): Boolean = item is DefaultItem
}
