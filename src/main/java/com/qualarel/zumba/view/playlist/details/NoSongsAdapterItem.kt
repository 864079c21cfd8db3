/*
 * Empty-state row for a playlist's songs; it matches any other NoSongsAdapterItem, so the adapter
 * treats all instances as the same item.
 */
package com.qualarel.zumba.view.playlist.details

import com.qualarel.zumba.shared.adapteritems.NoDataAdapterItem
import com.jacekmarchwicki.universaladapter.BaseAdapterItem

class NoSongsAdapterItem : NoDataAdapterItem() {
    override fun matches(item: BaseAdapterItem): Boolean {
        return item is NoSongsAdapterItem
    }

}
