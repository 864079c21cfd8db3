package app.filters

import ui.error.UiError

/** Stores each error reported for the filters in their state. */
class FiltersErrorCollector(
    private val viewModel: FiltersViewModel
) : suspend (UiError) -> Unit {
    override suspend fun invoke(error: UiError) {
        viewModel.setState { copy(error = error) }
    }
}
