package app.dravomex

import Ai.q_2
import app.duration.DiffableAdapterItem
import com.meldetor.shared.api.model.Category
import managers.adapter.AdapterItem

data class DravoMexAdapterItem(
    val selectedCategory: q_2,
    val category: Category
) : DiffableAdapterItem() {

    /**
     * Identity is the category id only. A changed selectedCategory or category field is a content
     * change.
     */
    override fun isSameItem(item: AdapterItem): Boolean =
        item is DravoMexAdapterItem && category.id == item.category.id

    override fun hasSameContent(item: AdapterItem): Boolean =
        this == item
}
