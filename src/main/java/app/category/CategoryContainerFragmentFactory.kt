package app.category

import android.os.Bundle
import com.qualarel.zumba.view.categories.CategoryParams

/**
 * Builds a [CategoryContainerFragment] for one category. The params go under
 * "extra_category_params", the key the category screens read back.
 */
object CategoryContainerFragmentFactory {
    @JvmStatic
    fun newInstance(categoryParams: CategoryParams): CategoryContainerFragment {
        val fragment = CategoryContainerFragment()
        fragment.arguments = Bundle().apply { putSerializable("extra_category_params", categoryParams) }
        return fragment
    }
}
