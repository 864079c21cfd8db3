package app.music.category

import com.meldetor.shared.api.model.MusicCategory

/**
 * The category details screen's handlers, selected by kind: 1 shows the loaded category in the
 * header (and reports it opened); the others pass a header button click to the state holder the
 * nested list's player reads (0 shuffle, 2 previous, 3 next, 4 play/pause, any other value repeat),
 * as the legacy screen passed them to its shared media controller.
 */
class CategoryDetailsHandlers(
    private val fragment: CategoryDetailsFragment,
    private val kind: Int
) : (Any) -> Unit {

    override fun invoke(value: Any) {
        val controls = fragment.playlistController
        when (kind) {
            1 -> {
                val category = value as MusicCategory
                fragment.analytics.trackCategoryOpened(category.name, false)
                fragment.showCategory(category)
            }
            0 -> controls.shuffleRequests.accept(Unit)
            2 -> controls.previousRequests.accept(Unit)
            3 -> controls.nextRequests.accept(Unit)
            4 -> controls.playPauseRequests.accept(Unit)
            else -> controls.repeatModeRequests.accept(Unit)
        }
    }
}
