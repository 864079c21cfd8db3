package app.defaults

import app.filter.FilterViewModel
import app.filter.MusicSourceOption
import app.filter.SelectedFilters
import app.paging.IdleState
import app.paging.LoadedState
import app.paging.LoadingState
import app.paging.PagingError
import app.ui.UiState

/**
 * What the favourite music screen shows for one load state and item list: the empty view needs
 * the load finished without error, the list complete and no items.
 */
class FavouriteMusicViewState(state: UiState, val items: List<Any>) {
    val isNotLoading: Boolean = state !is LoadingState && state !is IdleState
    val error: PagingError? = state as? PagingError
    val completed: Boolean = state is LoadedState
}

/** A failed load whose retry needs the user's session renewed (its own error panel). */
class CookieError(message: String? = null) : Exception(message)

/** Filters handed to the filters screen, and the list they were opened from. */
class FilterExtra(val type: ExtraType, val filters: SelectedFilters) {
    enum class ExtraType { FAVORITES }
}

/** The favourites without filters: every music source back on, results reloaded. */
fun FilterViewModel.openFavorites() {
    for (option in MusicSourceOption.values()) filterOptionsSubject.onNext(Pair(option, true))
    refreshSubject.onNext(Unit)
}

/** The favourites with the filters of [extra]: its sort and sources selected, results reloaded. */
fun FilterViewModel.openFiltersFavorites(extra: FilterExtra) {
    sortBySubject.onNext(extra.filters.sortBy)
    for (option in MusicSourceOption.values()) filterOptionsSubject.onNext(Pair(option, option in extra.filters.options))
    refreshSubject.onNext(Unit)
}
