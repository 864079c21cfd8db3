/*
 * Marks the featured row in the playlists list; it matches any instance of its type and always
 * reports identical content.
 */
package com.qualarel.zumba.view.playlist.list

import com.qualarel.zumba.shared.adapteritems.BaseNoIdAdapterItem
import com.jacekmarchwicki.universaladapter.BaseAdapterItem

class FeaturedPlaylistAdapterItem : BaseNoIdAdapterItem() {
    override fun matches(item: BaseAdapterItem): Boolean = item is FeaturedPlaylistAdapterItem
    override fun same(item: BaseAdapterItem): Boolean = true
}
