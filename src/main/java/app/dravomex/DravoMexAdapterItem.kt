/*
 * Wraps a category as a list item. Two items are the same when their category ids match, and their
 * content matches only when both fields are equal.
 */
package app.dravomex

import app.duration.UnknownDurationBase
import com.meldetor.shared.api.model.Category
import managers.adapter.AdapterItem
import io.reactivex.rxjava3.core.Observer

data class DravoMexAdapterItem(
    val selectedCategory: Observer<Category>,
    val category: Category
) : UnknownDurationBase() {

    override fun isSameItem(item: AdapterItem): Boolean =
        item is DravoMexAdapterItem && category.id == item.category.id

    override fun isContentSame(item: AdapterItem): Boolean =
        this == item
}
