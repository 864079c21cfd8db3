package app.category

import app.main.NavigationState
import app.volume.VolumeFragmentFactory
import com.meldetor.shared.api.model.Category
import com.qualarel.zumba.view.categories.CategoryParams

/**
 * Opens the screen of category on top of the current one: a ZIN volume's screen (its music and video tabs) for a
 * volume, as the deep links and the video player's tags open it, else the category's, video or music.
 */
fun NavigationState.openCategory(category: Category) {
    val params = CategoryParams(category.id, category.isVideoCategory)
    addFragment(if (category.isZinVolumeCategory()) VolumeFragmentFactory.newInstance(params) else CategoryContainerFragmentFactory.newInstance(params))
}
