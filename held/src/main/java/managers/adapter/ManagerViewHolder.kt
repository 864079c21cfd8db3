package managers.adapter

import android.view.View
import app.recycler.ViewHolder

abstract class ManagerViewHolder(itemView: View) : ViewHolder(itemView) {
    /**
     * No-op by default. Called when the adapter recycles this holder.
     */
    open fun onRecycled() {

    }

    /**
     * Receives an item that this holder's manager accepted.
     */
    abstract fun bind(item: AdapterItem)
}
