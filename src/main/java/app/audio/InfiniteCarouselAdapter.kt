/*
 * Shows category items in a RecyclerView and, when infiniteScroll is on, repeats the list three
 * times so the carousel seems to wrap around.
 */
package app.audio

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

import app.category2.CategoryItem
import app.category2.CategoryViewHolder
import app.ui.binding.FrameTitleBinding

class InfiniteCarouselAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Must be set before the adapter is asked for a count or a binding; an empty list gives a
     * count of zero either way.
     */
    lateinit var items: List<CategoryItem>
    var infiniteScroll = false

    override fun getItemCount(): Int {
        return if (infiniteScroll) items.size * 3 else items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as CategoryViewHolder
        // Position modulo size maps every copy back to the same item: with 4 items, position 9
        // binds item 1.
        val item = items[position % items.size]
        viewHolder.bindCategory(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = FrameTitleBinding.inflate(
            LayoutInflater.from(parent.context),
            parent
        )

        return CategoryViewHolder(binding)
    }
}
