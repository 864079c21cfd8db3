package managers.adapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

/**
 * List diffing for [ManagerAdapter]: rows are matched with [AdapterItem.isSameItem] and redrawn
 * when [AdapterItem.isContentSame] says their content changed.
 */
object AdapterItemDiffCallback : DiffUtil.ItemCallback<AdapterItem>() {
    override fun areItemsTheSame(oldItem: AdapterItem, newItem: AdapterItem): Boolean =
        oldItem.isSameItem(newItem)

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: AdapterItem, newItem: AdapterItem): Boolean =
        oldItem.isContentSame(newItem)
}
