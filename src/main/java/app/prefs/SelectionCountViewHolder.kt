/*
 * Binds a track row as MusicViewHolder does, then replaces its title with a formatted position
 * string.
 */
package app.prefs

import app.duration.BaseAdapterItem
import app.ui.binding.BlockableSwipeItemBinding
import com.qualarel.zumba.R
import managers.adapter.AdapterItem
import app.music3.MusicViewHolder
import app.ui3.getString

class SelectionCountViewHolder(binding: BlockableSwipeItemBinding) : MusicViewHolder(binding) {

    /**
     * Every item is cast to BaseAdapterItem, so other item types throw.
     */
    override fun bind(item: AdapterItem) {
        bindTrack(item as BaseAdapterItem)
    }

    override fun bindTrack(item: BaseAdapterItem) {
        // The title is set after the base binding so that it replaces the base title; adapter
        // position 0 shows as 1.
        super.bindTrack(item)
        // Shows the 1-based position of this item
        (binding as BlockableSwipeItemBinding).content.title.text = getString(R.string.selection_position_format, bindingAdapterPosition + 1)
    }
}
