/*
 * Puts a CategoryItem's name into a title view and sends taps on the title to the item's subject.
 */
package app.category2

import androidx.viewbinding.ViewBinding

import app.ui.binding.FrameTitleBinding
import app.swipe2.BindingViewHolder
import managers.adapter.AdapterItem

class CategoryViewHolder(itemView: ViewBinding) : BindingViewHolder<ViewBinding>(itemView) {
    override fun bind(data: AdapterItem) = bindCategory(data as CategoryItem)

    fun bindCategory(data: CategoryItem) {
        // The cast fails unless the holder was built with a FrameTitleBinding, as
        // InfiniteCarouselAdapter does.
        val binding = binding as FrameTitleBinding
        binding.title.text = data.category.name

        with(binding.title) {
            setOnClickListener {
                data.onCategoryClicked.onNext(data.category)
            }
        }
    }
}
