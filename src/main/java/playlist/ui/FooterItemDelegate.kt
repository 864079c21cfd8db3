/*
 * Singleton footer row, which matches only itself when items are compared.
 */
package playlist.ui

import app.duration.BaseHeaderItem
import managers.adapter.AdapterItem

object FooterItemDelegate : BaseHeaderItem() {

    override fun isSameItem(item: AdapterItem): Boolean =
            item is FooterItemDelegate
}
