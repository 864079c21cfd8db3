/*
 * Wraps a Category as an adapter item that reports clicks through a shared subject; sameness
 * compares only the category id.
 */
package app.category2

import com.meldetor.shared.api.model.Category
import rx.subjects.PublishSubject
import java.util.Objects

import managers.adapter.AdapterItem
import app.duration.UnknownDurationBase

class CategoryItem(val category: Category, val onCategoryClicked: PublishSubject<Category>) : UnknownDurationBase() {
    override fun isSameItem(other: AdapterItem): Boolean {
        return other is CategoryItem && category.id == other.category.id
    }

    /**
     * Content counts as unchanged only when both the category and the click subject are equal, so
     * either changing makes the row rebind.
     */
    override fun isContentSame(other: AdapterItem) = equals(other)

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true

        if (other !is CategoryItem)
            return false

        return category == other.category && onCategoryClicked == other.onCategoryClicked
    }

    override fun hashCode(): Int {
        return Objects.hash(category, onCategoryClicked)
    }

}
