/*
 * Holds the featured row; all setup happens once, at construction, when the shared FeaturedManager
 * receives the row view and the edge spacing in pixels.
 */
package com.qualarel.zumba.view.playlist.list

import android.view.View
import com.qualarel.zumba.R
import com.qualarel.zumba.carousel.FeaturedManager
import com.qualarel.zumba.shared.viewholder.BaseRxViewHolder

class FeaturedPlaylistViewHolder(itemView: View, featuredManager: FeaturedManager) :
    BaseRxViewHolder<FeaturedPlaylistAdapterItem>(itemView) {

    init {
        featuredManager.init(itemView, resources.getDimensionPixelSize(R.dimen.home_items_edge_spacing))
    }

    override fun bind(item: FeaturedPlaylistAdapterItem) {
    }
}
