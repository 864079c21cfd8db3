/*
 * Base holder for ManagerAdapter. Subclasses bind an AdapterItem, and onRecycled, which does
 * nothing by default, is called from the adapter's onViewRecycled.
 */
package managers.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView.ViewHolder

abstract class ManagerViewHolder(itemView: View) : ViewHolder(itemView) {
    open fun onRecycled() {

    }

    abstract fun bind(item: AdapterItem)
}
