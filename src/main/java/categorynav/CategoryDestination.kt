package categorynav

import app.category.CategoryContainerFragmentFactory
import app.volume.VolumeFragmentFactory
import com.qualarel.zumba.view.categories.CategoryParams

/**
 * The screen the video player opens for a tapped tag, built when the navigation request is
 * handled: [kind] 2 the category's screen, 3 the ZIN volume's screen (the same pair the deep links
 * open, FeedPageRequest 4-7).
 */
class CategoryDestination(private val params: CategoryParams, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        2 -> CategoryContainerFragmentFactory.newInstance(params)
        3 -> VolumeFragmentFactory.newInstance(params)
        else -> throw IllegalArgumentException("Unknown category destination $kind")
    }
}
