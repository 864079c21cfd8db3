/*
 * Supplies header and placeholder rows to a delegate-based adapter, with each instance fixed to
 * one row kind by its index. Index 0 matches NextUpHeaderItem, 1 matches
 * NoRelatedOfflineHeaderItem, and any other index matches UnavailableVideoItem. accepts and
 * createViewHolder must keep the same index-to-kind mapping, because the adapter builds the holder
 * from whichever delegate accepted the item.
 */
package app.player.support

import managers.adapter.AdapterDelegate
import managers.adapter.AdapterItem
import managers.adapter.ManagerViewHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import app.music.adapter.AdapterItemBinder
import com.qualarel.zumba.R
import app.videoitem.ContentViewHolder
import app.ui.binding.SwipeListItemBinding
import app.ui.binding.TextItemBinding
import app.video.presenter.NextUpHeaderItem
import app.video.presenter.NoRelatedOfflineHeaderItem
import app.videoitem.UnavailableVideoItem

class HeaderItemDelegate(
    val index: Int,
) : AdapterDelegate {

    override fun accepts(baseAdapterItem: AdapterItem): Boolean = when (index) {
        0 -> baseAdapterItem is NextUpHeaderItem
        1 -> baseAdapterItem is NoRelatedOfflineHeaderItem
        else -> baseAdapterItem is UnavailableVideoItem
    }

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ManagerViewHolder = when (index) {
        0 -> {
            val binding = TextItemBinding.inflate(inflater, parent)
            val holder = AdapterItemBinder(binding, 4)
            // The label is set once, when the holder is created, because these header rows show
            // fixed text.
            binding.labelView.setText(R.string.header_next_up)
            holder
        }
        1 -> {
            val binding = TextItemBinding.inflate(inflater, parent)
            val holder = AdapterItemBinder(binding, 5)
            binding.labelView.setText(R.string.header_no_related_offline)
            holder
        }
        else -> {
            // Other indices reuse the swipe row layout inside ContentViewHolder, with no fixed
            // label.
            val binding = SwipeListItemBinding.inflate(inflater, parent)
            ContentViewHolder(binding)
        }
    }
}
