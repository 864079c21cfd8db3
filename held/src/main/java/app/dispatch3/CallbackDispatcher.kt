package app.dispatch3

import app.collections.ListUtils
import app.facets.FacetOptionsLoaded
import app.facets.FacetsState
import app.facets.FacetsViewModel
import app.facets.SelectionChanged
import app.facets.SelectionRestored
import app.filters.FacetItem
import app.rewind.RewindUiState
import com.meldetor.appcompose.api.model.Rewind

/** Callback and one-argument function whose behaviour is selected by [id]. */
class CallbackDispatcher(
    @JvmField val id: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
) : Function1<Any?, Any?> {

    /**
     * The types required for target, argument and value depend on id, and a mismatch throws
     * ClassCastException. Branches 6, 7, 8, 10 and 11 return value unchanged after their side
     * effects.
     */
    override fun invoke(value: Any?): Any? {
        return when (id) {
            3 -> {
                val state = value as FacetsState
                val loaded = target as FacetOptionsLoaded
                // New options also reset filteredItems to the full list and clear any selection.
                val items = loaded.items.map { FacetItem(it) }
                val popularItems = loaded.popular.map { FacetItem(it) }
                (argument as FacetsViewModel).popularItems = popularItems
                state.copy(
                    items = items,
                    filteredItems = items,
                    popularItems = popularItems,
                    selectedItems = emptyList(),
                )
            }

            4 -> {
                val state = value as FacetsState
                val event = target as SelectionChanged
                var selectedItems: List<FacetItem> = ListUtils.toggle(state.selectedItems, event.item)
                if (state.singleSelection) {
                    // In single-selection mode at most one item is kept, namely the first of the
                    // toggled list.
                    selectedItems = selectedItems.take(1)
                }
                val commit = event.commit
                val viewModel = argument as FacetsViewModel
                // A commit saves the selection, so hasChanges ends up false. Otherwise hasChanges
                // is true only while the selection differs from the last saved one.
                if (commit) {
                    viewModel.savedSelection = selectedItems
                }
                state.copy(
                    selectedItems = selectedItems,
                    hasChanges = !commit && selectedItems != viewModel.savedSelection,
                )
            }

            5 -> {
                val state = value as FacetsState
                val selection = (target as SelectionRestored).selection
                val viewModel = argument as FacetsViewModel
                // Restoring also sets savedSelection to the restored list, so the state reports no
                // pending changes.
                val popularItems = FacetsViewModel.buildPopularItems(viewModel, selection)
                viewModel.savedSelection = selection
                state.copy(popularItems = popularItems, selectedItems = selection, hasChanges = false)
            }

            else -> {
                // Clears any message and replaces the items with the ArrayList passed as argument.
                val state = value as RewindUiState
                val instructorProfileUrl = (target as Rewind).instructorProfileUrl
                state.copy(
                    message = null,
                    items = argument as ArrayList<*>,
                    instructorProfileUrl = instructorProfileUrl,
                )
            }
        }
    }
}
