package app.galvinix

import com.meldetor.shared.interfaces.MusicItem
import kotlinx.coroutines.flow.update

/**
 * Adds a selected item to the view model's list and reports the selection.
 */
class MusicItemUpdater(
    private val viewModel: GalviNixViewModel,
) : suspend (MusicItem) -> Unit {

    override suspend fun invoke(item: MusicItem) {
        // update may rerun this lambda when another writer changes the list first, so it must have
        // no side effects.
        viewModel.selectedItems.update { ya.l.J(it, item) }
        // The effect is sent after the update, so its observers already find the item in
        // selectedItems.
        viewModel.sendEffect(ItemSelectedEffect(item, null))
    }
}
