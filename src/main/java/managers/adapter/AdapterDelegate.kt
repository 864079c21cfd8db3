package managers.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

/**
 * One row type of a [ManagerAdapter]: whether it draws an item, and how its view holder is built.
 * The adapter asks its delegates in order and uses the first that accepts the item.
 */
interface AdapterDelegate {

    fun accepts(item: AdapterItem): Boolean

    fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ManagerViewHolder
}
