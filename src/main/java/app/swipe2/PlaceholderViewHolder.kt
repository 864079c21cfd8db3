/*
 * Binds header items without changing any view.
 */
package app.swipe2

import androidx.viewbinding.ViewBinding
import app.duration.BaseHeaderItem
import managers.adapter.AdapterItem
import managers.adapter.ManagerViewHolder

class PlaceholderViewHolder(binding: ViewBinding) : ManagerViewHolder(binding.root) {

    override fun bind(item: AdapterItem) {
        // The cast is the only work, so any item that is not a BaseHeaderItem throws
        // ClassCastException.
        item as BaseHeaderItem
    }

}
