/*
 * Reacts to category-details events for VideoCategoryDetailsFragment by reading its injected
 * analytics, image loader, presenter and view binding, so it must only run while that fragment's
 * view exists; every call returns Unit.
 */
package video

import app.category.CategoryStateHolder
import com.qualarel.zumba.R
import com.meldetor.shared.api.model.VideoCategory

/**
 * kind 0 shows a loaded category in the header, any other kind forwards a play toggle click.
 */
internal class CategoryDetailsCallback(
    private val fragment: VideoCategoryDetailsFragment,
    private val kind: Int,
) : Function1<Any?, Any> {
    override fun invoke(value: Any?): Any {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException if anything other than a VideoCategory
                // arrives on this path.
                val category = value as VideoCategory
                fragment.analytics.trackCategoryOpened(category.name, true)
                val binding = fragment.binding
                binding.toolbarBinding.group.text = category.name
                binding.toolbarBinding.first.text = category.description

                fragment.imageLoader.apply {
                    setUrl(category.image)
                    setPlaceholder(R.drawable.pic_splash_tile)
                    // Requests a 480 by 300 dp image; while it loads, the placeholder is shown
                    // fit-centred instead of cropped.
                    setSizeDp(480, 300)
                    options.isPlaceHolderFitCenter = true
                    load(binding.image.image)
                }
            }
            else -> {
                val forwarder = fragment.presenter.eventsForwarder as CategoryStateHolder
                forwarder.playPauseRequests.accept(Unit)
            }
        }
        return Unit
    }
}
