package app.category

import android.os.Bundle
import app.base.BaseFragment
import com.qualarel.zumba.view.categories.list.CategoriesListFragment
import app.music.category.CategoryDetailsFragment
import app.snackbar.ErrorSnackbars
import com.qualarel.zumba.api.model.CategoryError
import com.meldetor.shared.api.model.Category
import video.VideoCategoryDetailsFragment

/**
 * The kind fixes the type each value is cast to: 0 category params, 1 category, 2 CTA error,
 * anything else a throwable. A value of another type throws ClassCastException.
 */
class CategoryNavigator(
    private val fragment: CategoryContainerFragment,
    private val kind: Int
) : (Any?) -> Unit {
    override operator fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val categoryParams = value as CategoryParams
                val categoryFragment: BaseFragment
                // Both branches store the params under the same key. Only the fragment class
                // depends on the video flag.
                if (categoryParams.isVideoCategory) {
                    categoryFragment = VideoCategoryDetailsFragment()
                    val bundle = Bundle()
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
                // A category and a CTA error reach the same list fragment under different keys,
                // "extras_category" and "extras_category_error".
                bundle.putParcelable("extras_category", category)
                categoriesFragment.arguments = bundle
                fragment.showFragment(categoriesFragment)
            }
            2 -> {
                val categoryError = value as CategoryError
                val categoriesFragment = CategoriesListFragment()
                val bundle = Bundle()
                bundle.putParcelable("extras_category_error", categoryError)
                categoriesFragment.arguments = bundle
                fragment.showFragment(categoriesFragment)
            }
            else -> {
                val throwable = value as Throwable
                val layout = fragment.requireCoordinatorLayout()
                // Errors are shown as a snackbar on the fragment's coordinator layout instead of
                // replacing the content.
                val callback = ErrorSnackbarCallback(fragment, 0)
                val snackbar = ErrorSnackbars.make(layout, throwable)
                snackbar.addCallback(callback)
                snackbar.show()
            }
        }
    }
}
