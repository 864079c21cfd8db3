package recycler

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter whose items are diffed off the main thread by [differ]; subclasses read the
 * shown items from `differ.currentList`.
 */
abstract class RecyclerAdapter<T : Any, VH : RecyclerView.ViewHolder>(
    diffCallback: DiffUtil.ItemCallback<T>
) : RecyclerView.Adapter<VH>() {

    val differ: AsyncListDiffer<T> = AsyncListDiffer(this, diffCallback)

    val currentList: List<T>
        get() = differ.currentList

    open fun submitList(list: List<T>?) {
        differ.submitList(list)
    }

    open fun submitList(list: List<T>?, commitCallback: Runnable?) {
        differ.submitList(list, commitCallback)
    }

    protected fun getItem(position: Int): T = differ.currentList[position]

    override fun getItemCount(): Int = differ.currentList.size
}
