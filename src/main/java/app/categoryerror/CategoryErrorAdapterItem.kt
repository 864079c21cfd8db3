/*
 * Adapter row for a category error plus a button-click observer; any two such items count as the
 * same row, and their content matches when the errors are equal.
 */
package app.categoryerror

import app.duration.UnknownDurationBase
import io.reactivex.rxjava3.core.Observer as ButtonClickObserver
import com.qualarel.zumba.api.model.CategoryError
import managers.adapter.AdapterItem

data class CategoryErrorAdapterItem(val categoryError: CategoryError, val buttonClickObserver: ButtonClickObserver<CategoryError>) : UnknownDurationBase() {

    override fun isSameItem(item: AdapterItem): Boolean {
        return item is CategoryErrorAdapterItem
    }

    override fun isContentSame(item: AdapterItem): Boolean {
        // Destructuring takes only the error, so the observer plays no part in the content check.
        val (categoryError1) = item as CategoryErrorAdapterItem
        return categoryError == categoryError1
    }
}
