/*
 * Runs one container action per kind on values pushed from the presenter streams. Kind 0 opens
 * category details, choosing video or music by CategoryParams.isFromVideo. Kind 1 opens a category
 * list for a Category, and kind 2 opens a category list carrying a CategoryError. Any other kind
 * shows an error snackbar for a Throwable. Every fragment is added through
 * CategoryContainerFragment.showFragment, so nothing is shown once the container's state is saved.
 */
package app.category

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.qualarel.zumba.view.categories.CategoryParams
import com.qualarel.zumba.view.categories.list.CategoriesListFragment
import app.music.category.CategoryDetailsFragment
import com.qualarel.zumba.utils.SnackbarHelper
import com.qualarel.zumba.api.model.CategoryError
import com.qualarel.zumba.api.model.Category
import video.VideoCategoryDetailsFragment

class CategoryNavigator(
    private val fragment: CategoryContainerFragment,
    private val kind: Int
) : (Any?) -> Unit {
    override operator fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val categoryParams = value as CategoryParams
                val categoryFragment: Fragment
                if (categoryParams.isFromVideo) {
                    categoryFragment = VideoCategoryDetailsFragment()
                    val bundle = Bundle()
                    // Both detail fragments receive the params under the same key, so either one
                    // reads them the same way.
                    bundle.putSerializable("extra_category_params", categoryParams)
                    categoryFragment.arguments = bundle
                } else {
                    categoryFragment = CategoryDetailsFragment()
                    val bundle = Bundle()
                    bundle.putSerializable("extra_category_params", categoryParams)
                    categoryFragment.arguments = bundle
                }
                fragment.showFragment(categoryFragment)
            }
            1 -> {
                val category = value as Category
                val categoriesFragment = CategoriesListFragment()
                val bundle = Bundle()
                // The list keys use the prefix "extras_", while the details key uses "extra_".
                // Receiving fragments must read these exact keys.
                bundle.putSerializable("extras_category", category)
                categoriesFragment.arguments = bundle
                fragment.showFragment(categoriesFragment)
            }
            2 -> {
                val categoryError = value as CategoryError
                val categoriesFragment = CategoriesListFragment()
                val bundle = Bundle()
                // The error is stored as a Parcelable, unlike the Serializable values in the other
                // branches.
                bundle.putParcelable("extras_category_error", categoryError)
                categoriesFragment.arguments = bundle
                fragment.showFragment(categoriesFragment)
            }
            else -> {
                val throwable = value as Throwable
                // The !! throws NullPointerException when coordinatorLayout is null, so this
                // branch needs that layout to exist when an error arrives.
                val layout = fragment.coordinatorLayout!!
                val callback = ErrorSnackbarCallback(fragment, 0)
                val snackbar = SnackbarHelper.errorSnackbar(layout, throwable)
                snackbar.addCallback(callback)
                snackbar.show()
            }
        }
    }
}
