package app.category

import app.main.NavigationState
import com.meldetor.shared.api.model.Category
import com.qualarel.zumba.view.categories.CategoryParams

/** Opens the screen of category, a video or a music category, on top of the current one. */
fun NavigationState.openCategory(category: Category) {
    addFragment(CategoryContainerFragmentFactory.newInstance(CategoryParams(category.id, category.isVideoCategory)))
}
